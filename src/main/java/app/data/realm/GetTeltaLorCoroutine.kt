package app.data.realm

import app.data.model.FeatureFlag
import app.realm.dao.ConsentForCustomerFlow
import app.session3.TeltaLor
import app.core.AppConfig
import app.model.ConsentType
import java.util.Collections
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull

class GetTeltaLorCoroutine(
    private val repository: RealmRepository,
) {
    suspend operator fun invoke(): List<TeltaLor> {
        repository.logger.log("\uD83D\uDCBE RealmRepository::getTeltaLor method called")
        try {
            val customer = AppConfig.current().customerId
            // A flow that completes without emitting gives null here, which becomes an empty list
            // below.
            val customerConsentsData = callbackFlow { ConsentForCustomerFlow(customer)(this) }.firstOrNull()
            repository.logger.log("\uD83D\uDCBE RealmRepository::getTeltaLor customerConsentsData $customerConsentsData")
            return customerConsentsData?.mapNotNull {
                // FeatureFlag.valueOf throws for an unknown feature name; that consent is
                // logged and skipped, and the others are kept.
                try {
                    TeltaLor(
                        ConsentType.valueOf(it.featureName), it.enabled
                    )
                } catch (e: IllegalArgumentException) {
                    repository.logger.log("\uD83D\uDCBE RealmRepository::getTeltaLor unknown feature ${it.featureName}")
                    null
                }
            } ?: emptyList()
        } catch (e: Exception) {
            repository.logger.log("\uD83D\uDCBE RealmRepository::getTeltaLor failed $e")
            return Collections.emptyList()
        }
    }
}

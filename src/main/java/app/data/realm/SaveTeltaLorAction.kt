/*
 * Turns a list of consents into feature flags and hands them, in one call, to the customer DAO for
 * the account in the current app config, not an id taken from the consents.
 */
package app.data.realm

import app.core.AppConfig
import app.data.customer.RealmCustomerDao
import app.data.model.FeatureFlag
import app.session3.TeltaLor
import io.realm.RealmList

// Save consent for given consent type and 'accountId' record
internal class SaveTeltaLorAction(
    // represents the RealmRepository class
    private val repository: RealmRepository,

    private val consents: ArrayList<TeltaLor>
) {

    suspend fun execute() {
        val logger = repository.logger
        logger.log("💾 RealmRepository::saveTeltaLor method called")

        try {
            val featureFlags = RealmList<FeatureFlag>()

            // Each consent becomes one flag holding its type's ordinal, its type's name and its
            // enabled state, in list order; an empty list still reaches the DAO as an empty list.
            featureFlags.addAll(consents.map { consent ->
                FeatureFlag(
                    consent.type.ordinal,
                    consent.type.name,
                    consent.enabled
                )
            })

            val customerDao = RealmCustomerDao(logger)

            customerDao.awaitTransaction(AppConfig.current().accountId, featureFlags)
        } catch (e: Exception) {
            logger.log("💾 RealmRepository::saveTeltaLor failed: $e")
        }
    }
}

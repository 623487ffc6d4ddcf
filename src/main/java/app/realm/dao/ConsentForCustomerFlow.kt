/*
 * Looks up the stored customer whose accountId matches and emits one detached copy of its flags to
 * a producer scope, or null when no customer matches.
 */
package app.realm.dao

import app.data.model.FeatureFlag
import app.data.model.ItemCollection
import io.realm.Realm
import io.realm.RealmList
import io.realm.kotlin.where
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class ConsentForCustomerFlow(
    private val customerId: Long,
) {

    suspend operator fun invoke(scope: ProducerScope<RealmList<FeatureFlag>?>) {
        Realm.getDefaultInstance().use { realm ->
            val customer = realm.where<ItemCollection>().equalTo("accountId", customerId).findFirst()
            val flags = customer?.let { RealmList(*realm.copyFromRealm(it.flags).toList().toTypedArray()) }

            scope.trySend(flags)
            // Keeps the Realm instance open until the consumer closes the channel.
            scope.awaitClose { scope.cancel() }
        }
    }
}

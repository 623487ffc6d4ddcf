/*
 * Finds the stored item that matches both accountId and propertyId and emits one detached copy of
 * it, or null when none matches.
 */
package app.realm.dao

import app.data.model.ItemCollection
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class FindCustomerFlow(
    private val accountId: Long,
    private val propertyId: Long,
) {

    suspend operator fun invoke(scope: ProducerScope<ItemCollection?>) {
        Realm.getDefaultInstance().use { realm ->
            val item = realm.where<ItemCollection>()
                .equalTo("accountId", accountId)
                .equalTo("propertyId", propertyId)
                .findFirst()

            scope.trySend(item?.let { realm.copyFromRealm(it) })
            // The Realm stays open until the channel closes, and the sent copy does not depend on
            // it.
            scope.awaitClose { scope.cancel() }
        }
    }
}

/*
 * Emits one list of detached copies of the stored tickets whose id equals the session id, or an
 * empty list when none match.
 */
package app.realm.dao

import app.data.model.Ticket
import io.realm.Realm
import io.realm.RealmList
import io.realm.kotlin.where
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class FilterSessionsByIdFlow(
    private val sessionId: String,
) {

    suspend operator fun invoke(scope: ProducerScope<RealmList<Ticket>>) {
        Realm.getDefaultInstance().use { realm ->
            val result = RealmList<Ticket>()

            val query = realm.where<Ticket>()
            // equalTo adds the filter to the same query object, so its return value need not be
            // kept.
            query.equalTo("id", sessionId)
            query.findAll()
                .let {
                    val items = realm.copyFromRealm(it)
                    // subList(0, size) covers the whole copied list.
                    result.addAll(items.subList(0, items.size))
                }

            scope.trySend(result)

            scope.awaitClose { scope.cancel() }
        }
    }
}

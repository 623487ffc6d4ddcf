/*
 * A Realm transaction that goes through the screen ids in order. For each id, it keeps the cached
 * payloads grouped under that id whose data is non-empty and appends them to the results of the
 * PagedQuery with the same id.
 */
package app.realm.dao

import kotlin.jvm.internal.Ref
import app.data.model.CachedPayload
import app.data.model.PagedQuery
import app.logging.Logger2
import io.realm.Realm
import io.realm.RealmList
import io.realm.kotlin.where

internal class ScreenCollectionsAttacher(
    private val screenIds: ArrayList<Long>,
    private val collections: LinkedHashMap<Long, List<CachedPayload>>,
    private val logHolder: Ref.ObjectRef<*>,
) : Realm.Transaction {

    override fun execute(realm: Realm) =
        screenIds.forEach { screenId ->
            val items = mutableListOf<CachedPayload>()
            // The holder's element must be a Logger2, or the cast throws.
            val logger = logHolder.element as Logger2

            collections[screenId]?.forEach { collection ->
                logger.log("💾 screenId $screenId collection type ${collection.type}  data ${collection.data} offset ${collection.timestamp}")
                // Example: for payloads with data "a" and "", only the first is appended.
                if (collection.data.isNotEmpty()) items.add(collection)
            }

            val q = RealmList(*items.toList().toTypedArray())


            val screen = realm.where<PagedQuery>().equalTo("id", screenId).findFirst()

            q.forEach { cP ->
                logger.log("💾 ScreenDao::addCollectionsToScreen ${screen?.name} collection id: ${cP.id} type: ${cP.type} data: ${cP.data} offset: ${cP.timestamp}")
            }

            // A missing screen skips the append, though its payloads are still logged.
            screen?.results?.addAll(q)
        }
}

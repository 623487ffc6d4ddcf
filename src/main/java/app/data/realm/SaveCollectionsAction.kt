/*
 * Converts a batch of collections into cached payloads for one screen and writes all of them in a
 * single Realm transaction. Each collection goes through repository.toRecord, payloads with empty
 * data are dropped, and the rest are logged and handed, with the screen id and a ScreenTracker, to
 * AddCollectionsToScreenTransaction. Cancellation is rethrown; other exceptions are logged with
 * the screen id.
 */
package app.data.realm

import app.data.model.CachedPayload
import app.realm.dao.AddCollectionsToScreenTransaction
import app.render.ScreenTracker
import io.realm.Realm
import io.realm.RealmList
import models.BaseModel
import kotlin.coroutines.cancellation.CancellationException

internal class SaveCollectionsAction(
    private val screenId: Long,
    private val repository: RealmRepository,
    private val collections: List<BaseModel>
) {

    suspend fun execute() {
        val logger = repository.logger

        try {
            val screenTracker = ScreenTracker(logger)

            val cachedPayloads = mutableListOf<CachedPayload>()

            collections.forEach { collection ->
                val cachedPayload = repository.toRecord(collection, screenId)

                logger.log(
                    "💾 screenId $screenId collection type ${cachedPayload.type}" +
                            "  data ${cachedPayload.data} offset ${cachedPayload.timestamp}"
                )

                // Empty payloads are filtered out, so three collections where one has empty data
                // give two entries; if all are empty the transaction still runs with an empty
                // list.
                if (cachedPayload.data.isNotEmpty()) {
                    cachedPayloads.add(cachedPayload)
                }
            }

            val collectionsCopy = cachedPayloads.toList()

            val collectionRealm = RealmList(*collectionsCopy.toTypedArray())

            collectionRealm.forEach { collectionRealm ->
                logger.log(
                    "💾 screenId $screenId collectionRealm id ${collectionRealm.id}" +
                            " type ${collectionRealm.type} data ${collectionRealm.data}" +
                            " offset ${collectionRealm.timestamp}"
                )
            }

            // use closes the default Realm instance once the transaction finishes, even when it
            // throws.
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction(
                    AddCollectionsToScreenTransaction(
                        screenId, // screenId to append the transaction
                        collectionRealm, // the collections to persist
                        screenTracker
                    )
                )
            }

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logger.log("💾 screenId $screenId failed to save collections: $e")
        }
    }
}

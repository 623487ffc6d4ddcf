/*
 * Converts one collection to a cached payload for the given screen and sends it through a new
 * ScreenTracker, skipping payloads whose data is empty. Coroutine cancellation is rethrown so the
 * caller's scope still sees it; any other exception is logged with the screen id.
 */
package app.data.realm

import app.render.ScreenTracker
import models.BaseModel
import kotlin.coroutines.cancellation.CancellationException

internal class SaveCollectionAction(
    private val repository: RealmRepository,

    // collection to be stored
    private val collection: BaseModel,

    // provide the screenId that this collection belongs to
    private val screenId: Long
) {
    suspend fun execute() {
        try {
            val screenTracker = ScreenTracker(repository.logger)

            val cachedPayload = repository.toRecord(collection, screenId)

            repository.logger.log("💾 collection ${cachedPayload.data}")

            if (cachedPayload.data.isNotEmpty()) {
                screenTracker.sendEvent(screenId, cachedPayload)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            repository.logger.log("💾 collection not saved for screen $screenId: ${e.message}")

        }
    }
}

package app.data.realm

import app.realm.dao.getCollections
import app.render.ScreenTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first

class GetCollectionsCoroutine(private val repository: RealmRepository, private val imageId: Long) {
    suspend operator fun invoke(): String {
        repository.logger.log("\uD83D\uDCBE RealmRepository::getCollections method called")
        return try {
            // Returns the first string emitted for this image id.
            ScreenTracker(repository.logger).let { tracker ->
                tracker.getCollections(imageId, tracker).first()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other errors are logged and map to an empty string, the same value as no collections.
            repository.logger.log("\uD83D\uDCBE RealmRepository::getCollections failed: ${e.message}")
            ""
        }
    }
}

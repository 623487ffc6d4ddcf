package app.data.realm

import app.realm.dao.filterCollections
import app.render.ScreenTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first

class FilterCollectionsCoroutine(private val repository: RealmRepository, private val key: Long) {
    suspend operator fun invoke(): String {
        repository.logger.log("\uD83D\uDCBE RealmRepository::filterCollections method called")
        return try {
            // Only the first value the flow emits is returned; the field list fixes what the
            // continuation is given.
            ScreenTracker(repository.logger).let { tracker ->
                tracker.filterCollections(
                    key,
                    tracker,
                    listOf("aM", "dimension", "goal", "samplingStatus", "screen", "aE")
                ).first()
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // On any other failure the caller receives an empty string rather than an exception.
            repository.logger.log("RealmRepository::filterCollections failed: ${e.message}")
            ""
        }
    }
}

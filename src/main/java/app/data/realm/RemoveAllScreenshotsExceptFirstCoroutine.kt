package app.data.realm

import app.realm.dao.ScreenRecordingDao

class RemoveAllScreenshotsExceptFirstCoroutine(
    private val repository: RealmRepository,
    private val imageIds: List<Long>
) {
    suspend operator fun invoke() {
        repository.logger.log("\uD83D\uDCBE RealmRepository::removeAllScreenshotsExceptFirst method called")
        try {
            val dao = ScreenRecordingDao(repository.logger)
            // Failures are caught here, so callers are not told whether any screenshots were
            // removed.
            dao.removeAllScreenshotsExceptFirst(imageIds)
        } catch (e: Exception) {
            repository.logger.log("\uD83D\uDCBE RealmRepository::removeAllScreenshotsExceptFirst failed: ${e.message}")
        }
    }
}

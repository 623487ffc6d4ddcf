/*
 * Removes the recording of one screen, identified by both id and key, through a new
 * ScreenRecordingDao; any exception is caught and only its message is logged, so the caller never
 * sees a failure.
 */
package app.data.realm

import app.realm.dao.ScreenRecordingDao

internal class RemoveScreenRecordingAction(
    private val repository: RealmRepository,
    private val screenId: Long,
    private val screenKey: String
) {
    suspend fun execute() {
        repository.logger.log("💾 RealmRepository::removeScreenRecording method called")

        try {
            ScreenRecordingDao(repository.logger).removeScreen(screenId, screenKey)
        } catch (e: Exception) {
            repository.logger.log("💾 RealmRepository::removeScreenRecording failed: ${e.message}")
        }
    }
}

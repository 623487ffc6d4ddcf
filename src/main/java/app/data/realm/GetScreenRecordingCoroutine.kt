package app.data.realm

import app.realm.dao.getScreenRecording
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull

class GetScreenRecordingCoroutine(private val repository: RealmRepository, private val id: Long) {
    suspend operator fun invoke(): Any? {
        repository.logger.log("\uD83D\uDCBE RealmRepository::getScreenRecording method called")
        return try {
            // Null covers both no recording with this id and any failure.
            callbackFlow { getScreenRecording(id) }.firstOrNull()
        } catch (e: Exception) {
            null
        }
    }
}

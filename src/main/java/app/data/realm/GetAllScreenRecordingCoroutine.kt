package app.data.realm

import app.realm.dao.getAllScreenRecording
import java.util.Collections
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull

class GetAllScreenRecordingCoroutine(private val repository: RealmRepository) {
    suspend operator fun invoke(): List<*>? {
        repository.logger.log("\uD83D\uDCBE RealmRepository::getAllScreenRecording method called")
        return try {
            // firstOrNull gives null when the flow completes empty, while an exception gives an
            // empty list instead.
            callbackFlow { getAllScreenRecording() }.firstOrNull()
        } catch (e: Exception) {
            repository.logger
            Collections.emptyList<Any>()
        }
    }
}

package app.data.realm

import app.realm.dao.Coroutine
import java.util.Collections
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull

class GetAllScreenRecordingCoroutine(private val repository: RealmRepository) {
    suspend operator fun invoke(): List<*>? {
        repository.logger.log("\uD83D\uDCBE RealmRepository::getAllScreenRecording method called")
        return try {
            // firstOrNull gives null when the flow completes empty, while an exception gives an
            // empty list instead.
            Coroutine(2, null).asFlow().firstOrNull()
        } catch (e: Exception) {
            repository.logger
            Collections.emptyList<Any>()
        }
    }
}

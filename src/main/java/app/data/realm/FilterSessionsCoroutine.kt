package app.data.realm

import app.realm.dao.FilterSessionsByIdFlow
import java.util.Collections
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

class FilterSessionsCoroutine(private val repository: RealmRepository, private val id: String) {
    suspend operator fun invoke(): List<*> {
        repository.logger.log("\uD83D\uDCBE RealmRepository::filterSessions method called")
        return try {
            // Only the first emission is taken, so later updates to the matching sessions are not
            // observed.
            callbackFlow { FilterSessionsByIdFlow(id)(this) }.first()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            repository.logger.log("\uD83D\uDCBE RealmRepository::filterSessions failed: ${e.message}")
            // A failure yields an empty list, so callers cannot tell an error from no sessions.
            Collections.emptyList<Any>()
        }
    }
}

/*
 * Removes one session by its string id through a new SessionDao after logging the call; any
 * exception is caught and not rethrown.
 */
package app.data.realm

import app.data.session.SessionDao

internal class RemoveSessionAction(
    private val repository: RealmRepository,
    private val sessionId: String
) {
    suspend fun execute() {
        repository.logger.log("💾 RealmRepository::removeSession method called")
        try {
            SessionDao(repository.logger).removeSession(sessionId)

        } catch (e:Exception) {

        }
    }
}

/*
 * Removes one screen by id and key through a new ScreenTracker, logging the call first and logging
 * only the message of any exception instead of rethrowing it.
 */
package app.data.realm

import app.render.ScreenTracker

internal class RemoveScreenAction(
    private val repository: RealmRepository,
    private val screenId: Long,
    private val screenKey: String
) {
    suspend fun execute() {
        repository.logger.log("💾 RealmRepository::removeScreen method called")
        try {
            ScreenTracker(repository.logger).removeScreen(screenId, screenKey)
        } catch (e: Exception) {
            repository.logger.log("💾 RealmRepository::removeScreen failed: ${e.message}")
        }
    }
}

package observers

import app.di.AppComponent.AppComponentImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CheckSessionsToBeSentAction(
    private val uploader: PreviousSessionsUploader,
    private val sessionId: String,
    private val timestamp: Long,
) {
    /*
     * Looks up the previous sessions, hands the ids of all their screens to the repository
     * and launches an upload for every screen
     **/
    suspend operator fun invoke(scope: CoroutineScope) {
        (uploader.dependencies as AppComponentImpl).run {
            // Previous sessions are looked up using the current session id.
            val previousSessions = navigator.filterSessions(sessionId)
            client.log("⬅️ PreviousSessions::checkSessionsToBeSent method called -> previous sessions: $previousSessions")
            val allScreens = previousSessions
                .flatMap { it.attachments }
                .map { it.offset }
            // The offsets of every screen in all previous sessions go to the repository in one
            // call, before any upload starts.
            navigator.checkScreenChildrenToUpdate(ArrayList(allScreens))
            previousSessions.forEach { ticket ->
                client.log("⬅️ PreviousSessions::checkSessionsToBeSent method called -> session id: ${ticket.ticketId} |startDate: ${ticket.createdAt} | screens: ${ticket.attachments}")
                // Each screen is uploaded in its own coroutine on the io dispatcher, so invoke
                // returns without waiting for the uploads, and one failure doesn't stop the
                // others.
                ticket.attachments.forEach { screen ->
                    client.log("⬅️ PreviousSessions::sendPreviousSessions method called")
                    client.log("⬅️ PreviousSessions::uploadScreen method called")
                    (uploader.headerName as CoroutineScope).launch(dispatchers.io) {
                        uploadScreenCoroutine(uploader, screen, ticket, timestamp)
                    }
                }
            }
        }
    }
}

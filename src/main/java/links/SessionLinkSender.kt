package links

import app.session.sessionUrls

/** Hands a session link (AppSessionWorker builds it from the session info) to the session URL flow. */
object SessionLinkSender {
    @JvmStatic
    fun send(link: String) {
        sessionUrls.tryEmit(link)
    }
}

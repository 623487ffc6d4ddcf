package app.data.session

import app.data.model.PagedQuery
import app.data.model.Ticket
import app.logging.Logger2
import app.realm.dao.AddScreenToSessionTransaction
import io.realm.Realm
import app.realm.executeTransactionAwait
import io.realm.kotlin.where

/** The SDK's store of sessions (Ticket rows) and the screens each session holds. */
class SessionDao(@JvmField val logger: Logger2) {
    suspend fun addScreenToSession(sessionId: String, screen: PagedQuery) {
        Realm.getDefaultInstance().use { it.executeTransactionAwait(AddScreenToSessionTransaction(sessionId, this, screen)) }
    }

    suspend fun removeSession(sessionId: String) {
        logger.log("\uD83D\uDCBE SessionDao::removeSession -> sessionId: $sessionId")
        Realm.getDefaultInstance().use { db ->
            db.executeTransactionAwait { it.where<Ticket>().equalTo("id", sessionId).findAll().deleteAllFromRealm() }
        }
    }
}

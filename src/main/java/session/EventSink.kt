package session

import app.data.customer.RealmCustomerDao
import app.data.model.Ticket
import app.data.realm.FilterSessionsCoroutine
import app.data.realm.RealmRepository
import app.session3.Customer
import app.session3.Multiplatform

/** Opens the session: a new session id becomes a session row under its customer. */
class EventSink(private val realmRepository: RealmRepository) {
    suspend fun send(customer: Customer, platform: Multiplatform, sessionId: String) {
        realmRepository.logger.log("EventSink::send customer $customer platform $platform sessionId $sessionId")
        val known = FilterSessionsCoroutine(realmRepository, sessionId)()
        if (known.isEmpty()) {
            RealmCustomerDao(realmRepository.logger).addSessionToCustomer(customer.accountId, Ticket(sessionId, 2, null))
        }
    }
}

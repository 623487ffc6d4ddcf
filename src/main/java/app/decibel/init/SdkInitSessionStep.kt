package app.decibel.init

import com.zenratro.builder.prod.DecibelRuntime
import app.session3.Multiplatform
import app.session3.Customer
import app.data.realm.SaveCustomerAction
import kotlinx.coroutines.withContext

/**
 * <p>
 * Gets the session id, saves the customer on the realm repository's dispatcher and then sends
 * the customer, consent and session id to the event sink.
 * </p>
 */
class SdkInitSessionStep(
    private val sdk: DecibelRuntime,
    private val customer: Customer,
    private val consent: Multiplatform,
) {
    /**
     * The session id is fetched before the save, so the event sink receives the id that was
     * current when this step started.
     */
    suspend operator fun invoke() {
        val sessionId = sdk.sessionIdProvider.getOrCreateSessionId()
        val realmRepository = sdk.realmRepository
        // The customer is saved on the repository's own dispatcher, and the event is sent only
        // after the save returns.
        withContext(realmRepository.dispatcher) {
            SaveCustomerAction(realmRepository, customer).execute()
        }
        sdk.eventSink.send(customer, consent, sessionId)
    }
}

package app.decibel.init

import app.session.sessionUrlFlow
import com.draratix.mobile.DraratixMobileApplication.SessionUrlObserver.SessionUrlSetter
import kotlinx.coroutines.flow.FlowCollector

/**
 * <p>
 * Listens for session URLs from the session URL flow and passes each one on.
 * </p>
 */
class SessionUrlReceivedStep() {
    /**
     * This suspends for as long as the flow emits and returns only when the flow completes.
     */
    suspend operator fun invoke() {
        sessionUrlFlow.collect(SessionUrlCollector())
    }

    class SessionUrlCollector() : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Each URL is passed on in emission order, one at a time.
            SessionUrlSetter.instance.invoke(value)
        }
    }
}

/*
 * Bridges an OutcomeReceiver callback to a coroutine Continuation. Whichever of onResult or
 * onError arrives first resumes the continuation. The AtomicBoolean base, flipped by
 * compareAndSet, turns every later callback into a no-op, so the continuation is never resumed
 * twice.
 */
package app.sdk.compat

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ContinuationOutcomeReceiver<R, E : Throwable>(
    private val continuation: Continuation<R>
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun toString(): String =
        "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}

package observers

import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope

/**
 * Adds the shared process observer to the process lifecycle; the scope argument is not used here.
 */
internal class ProcessObserverRegistration(private val globalListeners: GlobalListenersInitializer) {
    suspend operator fun invoke(scope: CoroutineScope) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            globalListeners.processObserver,
        )
    }
}

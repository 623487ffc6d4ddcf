package observers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope

/*
 * Removes every fragment lifecycle listener, then unregisters the callbacks and the process observer.
 **/
internal class FragmentListenersDisabler(private val globalListeners: GlobalListenersInitializer) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val dependencies = globalListeners.dependencies
        dependencies.run {
            client.log("disableAllFragmentLifecycleListeners called with owners $fragmentOwners and listeners $fragmentListeners")
            // Only owners that also have a listener under the same key get one removed; the others
            // are just dropped by the clears below.
            fragmentOwners.forEach { entry ->
                val owner = entry.key
                fragmentListeners[owner]?.let { listener ->
                    (entry.value as LifecycleOwner).lifecycle.removeObserver(listener)
                }
            }
            // Both maps are cleared only after every listener is removed, so no observer is left
            // attached to an owner that is no longer tracked.
            fragmentOwners.clear()
            fragmentListeners.clear()
        }
        dependencies.unregisterCallbacks(globalListeners.coroutineScope)
        // The process observer is removed last, after the callbacks are unregistered.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(globalListeners.processObserver)
    }
}

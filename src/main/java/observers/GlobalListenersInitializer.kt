package observers

import app.lifecycle.ForegroundObserver as CallbackDispatcher
import teltalor.ConsentRegistry
import app.di.AppComponent.AppComponentImpl
import kotlinx.coroutines.withContext
import permission.isScreenRecordAllowed

internal class GlobalListenersInitializer(
    val dependencies: AppComponentImpl,
    val processObserver: CallbackDispatcher,
    val coroutineScope: ActivityLifecycleListener,
) {

    /**
     * Reading the consent entries here makes the consent holder load as soon as this class is
     * built.
     */
    init {
        // makes sure the consent holder is initialized together with this class
        ConsentRegistry.entries
    }

    suspend fun initialize() {
        dependencies.run {
            client.log("InitializeGlobalListeners.invoke method called TeltaLorMemoryDataSource.teltaLor: ${ConsentRegistry.entries}")
            // When screen recording is not allowed, all listeners are torn down on the main
            // dispatcher and nothing is registered.
            if (ConsentRegistry.entries.isScreenRecordAllowed().not()) {
                client.log("disable screen record")
                withContext(dispatchers.main) {
                    FragmentListenersDisabler(this@GlobalListenersInitializer).invoke(this)
                }
                return
            }
            client.log("enable screen record")
            // Callbacks are registered before the process observer is added on the main
            // dispatcher, which is the reverse of the teardown order.
            registerCallbacks(coroutineScope)
            withContext(dispatchers.main) {
                ProcessObserverRegistration(this@GlobalListenersInitializer).invoke(this)
            }
        }
    }
}

/*
 * Combines four checks from the splash model and calls onReady on its settings once they are ready
 * together. The collector passes itself to collect, so each combined value reaches emit.
 */
package ui.splash

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class SplashInitCollector(
    private val viewModel: SplashViewModel,
) : FlowCollector<Boolean> {

    suspend fun collectInit() {
        // The value is true only when the first two flows are true and the last two are false.
        // distinctUntilChanged stops repeated trues from calling onReady again, but a true that
        // comes after a false calls it again.
        val readyFlow = combine(
            viewModel.isVersionChecked,
            viewModel.isNetworkChecked,
            viewModel.isUpdateRequired,
            viewModel.isNetworkError,
        ) { isSessionValid, isConfigLoaded, isMaintenance, isBlocked ->
            isSessionValid && isConfigLoaded && !isMaintenance && !isBlocked
        }.distinctUntilChanged()
        readyFlow.collect(this)
    }

    override suspend fun emit(value: Boolean) {
        if (value) {
            viewModel.settings.onReady()
        }
    }
}

/*
 * Copies pingLoading into pingSuccess each time the account, pingLoading or the LOADING flag
 * emits; the account and flag values never reach the result.
 */
package app.ui.profile

import app.base.Environments
import app.config.service.Brand
import app.settings.FeaturesManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class CombineStatusCoroutine(
    private val viewModel: GuestOutageReportViewModel,
) : SuspendFunction {

    override suspend fun run() {

        // With meter ping off nothing is collected, so pingSuccess keeps its current value.
        if (viewModel.isMeterPingEnabled.not()) return

        combine(
            viewModel.stateStore.account,
            viewModel.pingLoading,
            viewModel.analyticsTracker.observe(FeaturesManager.Flag.LOADING, false)
        ) { _, isLoading, flagEnabled ->
            // The brand check does not change the result.
            if (Environments.PROD_ENVIRONMENT == Brand.ACE) {
                flagEnabled == false
            }

            isLoading
        }.collectLatest { newValue ->
            viewModel.pingSuccess.value = newValue
        }

    }

}

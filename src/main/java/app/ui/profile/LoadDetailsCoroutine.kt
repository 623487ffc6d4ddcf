/*
 * Waits for a successful ping, then requests outage events for the current account and turns the
 * streamed states into the pingBreakerChecked and pingFailed flags. pingBreakerChecked is true
 * while loading and false once any other state arrives; only a success state writes pingFailed.
 */
package app.ui.profile

import app.outage.OutageEventsRequest
import kotlinx.coroutines.flow.first
import usecase.FlowingUseCase

internal class LoadDetailsCoroutine(
    private val viewModel: GuestOutageReportViewModel,
) : SuspendFunction {

    override suspend fun run() {
        // Wait until the ping has succeeded.
        viewModel.pingSuccess.first { it }

        viewModel.pingBreakerChecked.value = true

        // Without an account the method returns here, leaving pingBreakerChecked true from the
        // line above.
        val current = viewModel.stateStore.account.value ?: return

        FlowingUseCase.asFlow(
            viewModel.breakerRepository,
            request = OutageEventsRequest(
                accountNumber = current.accountNumber,
                meterNumber = current.meterNumber.orEmpty(),
                premiseId = current.premiseId
            )
        ).collect { response ->
            when (response) {
                FlowingUseCase.UiState.LoadingState -> {
                    viewModel.pingBreakerChecked.value = true
                }
                FlowingUseCase.UiState.NetworkErrorState -> {
                    viewModel.pingBreakerChecked.value = false
                }
                is FlowingUseCase.UiState.ErrorState -> {
                    viewModel.pingBreakerChecked.value = false
                }
                is FlowingUseCase.UiState.SuccessState -> {
                    viewModel.pingBreakerChecked.value = false

                    // A tripped breaker only passes when the description is present
                    // and does not mention "improper".
                    val generalSuccess = response.value?.let { value ->
                        val breakerFlagged = value.isReachable && value.breakerTripped
                        val notImproper = value.description?.let {
                            !it.contains("improper", ignoreCase = true)
                        } ?: false
                        // && binds before ||: unreachable gives false; reachable with a tripped
                        // breaker gives false unless a description exists without "improper", so
                        // "Improper wiring" or a null description give false; reachable and not
                        // tripped gives true.
                        if (!value.isReachable || breakerFlagged && !notImproper) false else true
                    }

                    // A null response value also yields false.
                    viewModel.pingFailed.value = generalSuccess ?: false
                }
            }
        }
    }

}

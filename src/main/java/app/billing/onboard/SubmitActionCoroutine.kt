package app.billing.onboard

import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.binding.EnrollmentEvent
import kotlinx.coroutines.launch
import usecase.SuspendUseCase

class SubmitActionCoroutine(
    private val action: NavigationAction,
    private val viewModel: BudgetBillingOnboardViewModel
) {
    /**
     * NavigateUp does nothing here.
     */
    fun run(){
        when (action) {
            NavigationAction.NavigateUp -> {
            }
            NavigationAction.Continue -> {
                Analytics.track(EnrollmentEvent.Info.enroll_start)
                viewModel.viewModelScope.launch {
                    // The loading flag is set before the call and cleared before navigation so the
                    // screen leaves its loading state on either result.
                    viewModel.enrollingState.value = true
                    val result =
                        viewModel.enrollUseCase.run(SuspendUseCase.DefaultParams, false)
                    viewModel.enrollingState.value = false
                    // Any non-success result, not only errors, tracks the error event and uses
                    // navigator.
                    when (result) {
                        is SuspendUseCase.SuspendState.SuccessState<*> -> {
                            Analytics.track(EnrollmentEvent.Info.enroll_complete)

                            // On success the billingRepository action is used to navigate.
                            viewModel.billingRepository.navigate()
                        }
                        else -> {
                            Analytics.track(EnrollmentEvent.Error.enroll_error)

                            viewModel.navigator.navigate()
                        }
                    }
                }
            }
        }
    }
}

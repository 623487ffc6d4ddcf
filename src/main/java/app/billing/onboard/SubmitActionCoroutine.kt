/*
 * Runs one NavigationAction against the view model, where NavigateUp does nothing. Continue tracks
 * the start, sets the enrolling flag, awaits the use case in viewModelScope and clears the flag.
 * On success it tracks completion, broadcasts a bill refresh and calls the details action. Any
 * other result is tracked as an error and goes to the history action.
 */
package app.billing.onboard

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.Analytics
import app.binding.EnrollmentEvent
import com.draratix.mobile.DraratixMobileApplication
import kotlinx.coroutines.launch
import usecase.SuspendUseCase

class SubmitActionCoroutine(
    private val action: NavigationAction,
    private val viewModel: BudgetBillingOnboardViewModel
) {
    fun run(){
        when (action) {
            NavigationAction.NavigateUp -> {
            }
            NavigationAction.Continue -> {
                Analytics.track(EnrollmentEvent.Info.enroll_start)
                // Launched in viewModelScope, so the work is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch {
                    // Set before the suspending call so the view state shows loading while it
                    // runs.
                    viewModel.enrollingState.value = true
                    val result =
                        viewModel.enrollUseCase.run(SuspendUseCase.DefaultParams, false)
                    // Cleared before the branch, so the flag is already false when navigation
                    // happens.
                    viewModel.enrollingState.value = false
                    when (result) {
                        is SuspendUseCase.SuspendState.SuccessState<*> -> {
                            Analytics.track(EnrollmentEvent.Info.enroll_complete)
                            // The Bill tab reloads the account and its budget info, which the Budget row hands on
                            LocalBroadcastManager.getInstance(DraratixMobileApplication.INSTANCE).sendBroadcast(Intent("update-bill-assistance"))

                            viewModel.billingRepository.navigate()
                        }
                        else -> {
                            Analytics.track(EnrollmentEvent.Error.enroll_error)

                            // Every result that is not SuccessState ends here.
                            viewModel.navigator.navigate()
                        }
                    }
                }
            }
        }
    }
}

/*
 * Runs the submit step for one navigation event, and only Unenroll does any work. For Unenroll it
 * tracks analytics and sends an uncached unenroll request from the view model's scope. It then
 * reports success or failure back to parts of the view model. Loading is switched on synchronously
 * in make and switched off inside the launched coroutine once the request returns.
 */
package budget.enrolled

import analytics.Analytics
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.AnalyticsEvent
import com.draratix.mobile.DraratixMobileApplication
import kotlinx.coroutines.launch
import network.ApiResult
import request.BudgetBillingRequest

internal class SubmitActionJob(
    private val viewModel: EnrolledViewModel,
    private val navigationEvent: NavigationEvent,
) {
    suspend fun make() {
        viewModel.loadingState.value = true

        when (this.navigationEvent) {
            NavigationEvent.Unenroll -> {
                Analytics.track(AnalyticsEvent.UnenrollEvent.unenroll_start)

                // make returns as soon as this coroutine is launched, so the outcome arrives later
                // and is tied to the view model's lifetime.
                viewModel.viewModelScope.launch {
                    val result = viewModel.repository.execute(
                        command = BudgetBillingRequest.Unenroll(0),
                        useCache = false
                    )

                    // Loading is cleared before branching, so both success and failure end the
                    // loading state.
                    viewModel.loadingState.value = false

                    when (result) {
                        is ApiResult.Response.Success -> {
                            Analytics.track(AnalyticsEvent.UnenrollEvent.unenroll_complete)
                            // The Bill tab reloads the account and its budget info, which the Budget row hands on
                            LocalBroadcastManager.getInstance(DraratixMobileApplication.INSTANCE).sendBroadcast(Intent("update-bill-assistance"))

                            viewModel.accountAddress.onUnenrollSuccess()
                        }

                        else -> {
                            // Any result other than ApiResult.Response.Success counts as a failure
                            // here.
                            Analytics.track(AnalyticsEvent.ErrorEvent.unenroll_error)

                            viewModel.budgetSettings.onUnenrollFailed()
                        }
                    }
                }
            }
            else -> {}
        }
    }
}

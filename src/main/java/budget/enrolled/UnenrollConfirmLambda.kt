/*
 * Click callback that shows a dialog by setting its shared visibility state to true, then records
 * an unenroll-confirmation analytics event.
 */
package budget.enrolled

import androidx.compose.runtime.MutableState
import analytics.Analytics
import app.binding.AnalyticsEvents

internal class UnenrollConfirmLambda(
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = true
        Analytics.track(AnalyticsEvents.Action.unenroll_confirmation)
    }
}

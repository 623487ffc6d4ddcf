/*
 * Click callback that records a learn-more analytics event and then shows a dialog by setting its
 * shared visibility state to true.
 */
package budget.enrolled

import androidx.compose.runtime.MutableState
import analytics.Analytics
import app.binding.AnalyticsEvents

internal class LearnMoreDialogLambda(
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        Analytics.track(AnalyticsEvents.Action.learn_more)
        dialogVisible.value = true
    }
}

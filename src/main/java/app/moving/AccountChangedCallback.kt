/*
 * Callback for an account change on the stop-date screen: it logs an analytics event, marks the
 * change on the shared view model and, for remote data, tells the screen's model that fields 210
 * and 213 changed.
 */
package app.moving

import analytics.Analytics
import app.binding.ActionTracking
import app.binding.ScreenTracking
import com.draratix.mobile.ui.more.moving.move_service.StopDateSelectionFragment

class AccountChangedCallback(val fragment: StopDateSelectionFragment) : () -> Unit {
    override fun invoke() {
        // Local data logs the screen event; otherwise the action event is logged.
        if (fragment.activityViewModel.useLocalData) {
            Analytics.track(
                ScreenTracking,
                ScreenTracking.ScreenEvent.account_changed
            )
        } else {
            Analytics.track(
                ActionTracking,
                ActionTracking.ActionEvent.account_changed
            )
        }
        fragment.activityViewModel.accountChanged = true
        // Throws ClassCastException when the fragment's model is not a StopDateViewModel.
        val viewModel = fragment.viewModel as StopDateViewModel
        // This reads useLocalData through the screen model's own viewModel, not through the
        // fragment's activityViewModel checked above.
        if (!viewModel.viewModel.useLocalData) {
            viewModel.notifyFieldChanged(210)
            viewModel.notifyFieldChanged(213)
        }
    }
}

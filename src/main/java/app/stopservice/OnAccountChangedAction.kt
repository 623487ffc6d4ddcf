/*
 * Runs when the user switches account during date selection. It records an analytics event, marks
 * the fragment's view model as loading, asks the account service to reload details for its current
 * account, and flags the change on the shared activity state so later steps can react to it.
 */
package app.stopservice

import analytics.Analytics
import app.binding.AnalyticsConstants
import app.billing.flow.ResponseHandler
import app.registration.DispatchResultCallback as AccountRefreshHandler
import app.service.ResponseCallback
import app.billing3.AccountDetails
import com.draratix.mobile.ui.more.moving.stop_service.DateSelectionFragment

class OnAccountChangedAction(
    val fragment: DateSelectionFragment
): Function0<Unit> {
    override fun invoke() {
        Analytics.track(AnalyticsConstants.category, AnalyticsConstants.ActionEvent.account_changed)
        with(fragment) {
            viewModel.setLoading(true)
            // The account refresh handler built below wraps this handler, so the reloaded details
            // are delivered back through this fragment.
            val callback = ResponseHandler(4, this)
            viewModel.isLoadingAccount = true
            viewModel.accountService.loadAccountDetails(
                viewModel.accountService.getAccount(),
                16,
                AccountRefreshHandler(viewModel, callback, 1) as ResponseCallback<AccountDetails>
            )
            // Set right after the reload request is issued, not when it completes.
            activityViewModel.accountChanged = true
        }
    }
}

package app.account

import analytics.Analytics
import com.draratix.mobile.BR
import app.binding.AnalyticsEvents

/**
 * Runs when the account picker sheet is dismissed, so title and bottom text rebind to the account
 * now selected.
 */
internal class AccountChangeHandler(private val fragment: BaseAccountFragment<*>) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.notifyFieldChanged(BR.title)
        fragment.viewModel.notifyFieldChanged(BR.bottomText)
        fragment.viewModel.notifyFieldChanged(492)   // the picker's address line (AccountRowBinding's secondary text): the account now selected
        Analytics.track(AnalyticsEvents.category, AnalyticsEvents.Event.account_change)
    }
}

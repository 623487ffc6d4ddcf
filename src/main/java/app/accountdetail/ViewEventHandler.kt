/*
 * Routes content events. NavigateUp dismisses the sheet through the Dismissal controller, and
 * every other action goes, with the view model, to SubmitActionCoroutine and runs there.
 */
package app.accountdetail

import app.billing.onboard.BudgetBillingOnboardViewModel
import app.billing.onboard.NavigationAction
import app.billing.onboard.SubmitActionCoroutine
import app.common.Dismissal
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewEventHandler(
    private val controller: Dismissal,
    private val viewModel: BudgetBillingOnboardViewModel
) : (NavigationAction) -> Unit {
    override fun invoke(action: NavigationAction) {
        // Because this is an equality check, any NavigationAction value other than NavigateUp
        // takes the submit path.
        if (action == NavigationAction.NavigateUp) {
            controller.dismiss()
        } else {
            SubmitActionCoroutine(action, viewModel).run()
        }
    }
}

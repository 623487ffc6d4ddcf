/*
 * Routes each AccountSelectAction: NavigateUp and Continue call the injected navigation callbacks
 * directly on the caller's thread. Any other action, which the sealed class limits to
 * SelectAccount, is handed to the view model inside a coroutine launched in its viewModelScope.
 */
package accountselect

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.billing.nav.PopToPaymentRouteAction
import app.billing.nav.ProfileWebviewLauncher
import kotlinx.coroutines.launch

internal class AccountSelectActionHandler(
    private val viewModel: AccountSelectViewModel,
    private val paymentFrequencyState: State<HelpScreenState>,
    private val nextScreenNavigator: PopToPaymentRouteAction,
    private val accountSelector: ProfileWebviewLauncher,
) : (AccountSelectAction) -> Unit {

    override fun invoke(action: AccountSelectAction) {
        when (action) {
            AccountSelectAction.NavigateUp ->
                nextScreenNavigator()
            AccountSelectAction.Continue -> {
                // The state is read when Continue fires, so the account passed is the one selected
                // at that moment.
                accountSelector(paymentFrequencyState.value.selectedAccount)
            }
            // Any remaining action is handled by the view model
            else -> viewModel.viewModelScope.launch {
                viewModel.submitAction(action)
            }
        }
    }
}

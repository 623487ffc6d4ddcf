/*
 * Binds the account-selection flow to HelpScreen. The screen renders the current state value, and
 * its events go to an AccountSelectActionHandler built from the same state holder, navigation
 * callbacks and view model.
 */
package accountselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.billing.nav.PopToPaymentRouteAction
import app.billing.nav.ProfileWebviewLauncher

@Composable
internal fun AccountSelectScreen(
    paymentFrequencyState: State<HelpScreenState>,
    nextScreenNavigator: PopToPaymentRouteAction,
    accountSelector: ProfileWebviewLauncher,
    viewModel: AccountSelectViewModel,
) {
    HelpScreen(
        viewState = paymentFrequencyState.value,
        onEvent = AccountSelectActionHandler(
            viewModel = viewModel,
            paymentFrequencyState = paymentFrequencyState,
            nextScreenNavigator = nextScreenNavigator,
            accountSelector = accountSelector,
        ),
    )
}

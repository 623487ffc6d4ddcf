/*
 * Composable wrapper that captures the close action, the route, the outage-enabling action and the
 * view model. When invoked, it renders ValidateRoute with them in that order.
 */
package app.outage.validate

import androidx.compose.runtime.Composable
import app.billing.nav.CloseOutageAction
import app.billing.nav.SetOutageEnabledAction
import app.billing.nav.UnauthenticatedOutageRoute

class ScreenComposable(
    private val viewModel: CloseOutageAction,
    private val query: UnauthenticatedOutageRoute,
    private val config: SetOutageEnabledAction,
    private val state: ValidateViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ValidateRoute(viewModel, query, config, state)
    }
}

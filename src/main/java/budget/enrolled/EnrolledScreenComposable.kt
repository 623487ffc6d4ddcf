/*
 * Composable function value that draws the enrolled screen from the current value of a shared
 * state holder, read again at each recomposition, and routes the screen's navigation events
 * through a NavigationEventDispatcher built from the stored callbacks.
 */
package budget.enrolled

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.billing.nav.NavigateToLoginAction
import app.billing.nav.NavigateToNotificationsAction
import app.billing.nav.NavigateToSettingsAction

internal class EnrolledScreenComposable(
    private val state: MutableState<BudgetEnrolledViewState>,
    private val onNavigateUp: () -> Unit,
    private val onAccountClick: NavigateToSettingsAction,
    private val onUnenrollClick: NavigateToNotificationsAction,
    private val onUnenrollDialog: NavigateToLoginAction,
    private val viewModel: EnrolledViewModel,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = ShowScreen(
        viewState = state.value,
        onNavigationEvent = NavigationEventDispatcher(
            onNavigateUp = onNavigateUp,
            onNavigateContactUs = onAccountClick,
            onNavigateFaqs = onUnenrollClick,
            onNavigateNotifications = onUnenrollDialog,
            viewModel = viewModel
        )
    )
}

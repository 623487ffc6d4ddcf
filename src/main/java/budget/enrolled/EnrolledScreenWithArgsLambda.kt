/*
 * Composable function value that shows AccountDetailScreen for one account and its optional budget
 * billing info, passing on the stored navigation callbacks and the view model. It keeps no state
 * of its own and forwards the constructor values at each composition.
 */
package budget.enrolled

import androidx.compose.runtime.Composable
import app.billing.nav.NavigateToAlertsAction
import app.billing.nav.NavigateToLoginAction
import app.billing.nav.NavigateToNotificationsAction
import app.billing.nav.NavigateToProfileAction
import app.billing.nav.NavigateToSettingsAction
import app.billing3.AccountDetails
import app.billing3.BudgetBillingInfo

internal class EnrolledScreenWithArgsLambda(
    private val accountDetail: AccountDetails,
    private val billingInfo: BudgetBillingInfo?,
    private val onNavigateUp: () -> Unit,
    private val onAccountClick: NavigateToSettingsAction,
    private val onUnenrollClick: NavigateToNotificationsAction,
    private val onUnenrollDialog: NavigateToLoginAction,
    private val onNavigateAlerts: NavigateToAlertsAction,
    private val onNavigateProfile: NavigateToProfileAction,
    private val viewModel: EnrolledViewModel,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Named arguments decide where each callback lands, and the screen's parameter names
        // differ from these: onUnenrollClick, for example, goes to onNavigateUp.
        AccountDetailScreen(
            accountDetail = accountDetail,
            billingInfo = billingInfo,
            navigateUp = onNavigateUp,
            onAccountClick = onAccountClick,
            onNavigateUp = onUnenrollClick,
            onUnenrollClick = onUnenrollDialog,
            onUnenrollDialog = onNavigateAlerts,
            onNavigate = onNavigateProfile,
            viewModal = viewModel
        )
    }
}

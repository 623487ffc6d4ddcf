/*
 * Shows the budget billing confirmation screen for the current budget details and account group.
 * This destination holds no NavController, so the screen's events go only to the SsnZipDispatcher
 * built from the value 2 and budgetActions.
 */
package app.billing.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.draratix.mobile.ui.billing.budget.BudgetActions
import com.draratix.mobile.ui.billing.budget.BudgetState
import registration.validate.SsnZipDispatcher

class BudgetOverviewDestination(
    private val budgetState: BudgetState,
    private val budgetActions: BudgetActions,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        BudgetBillingConfirmationScreen(
            budgetState.budgetDetails,
            budgetState.accountGroup,
            SsnZipDispatcher(2, budgetActions),
        )
    }
}

package app.billing.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.draratix.mobile.ui.billing.budget.BudgetActions
import com.draratix.mobile.ui.billing.budget.BudgetState
import talleza.BudgetBillingIneligibleRoute

/**
 * Ineligible destination: events go through a dispatcher, and its extra action (the past due
 * account's Pay bill) opens the payment screen.
 */
class BudgetChartDestination(
    private val budgetState: BudgetState,
    private val budgetActions: BudgetActions,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        BudgetBillingIneligibleRoute(
            budgetState.budgetDetails,
            budgetState.accountGroup,
            ActionDispatcher(1, budgetActions),
            {
                // Navigate is called before finish, so the payment screen is started before the
                // budget actions end the flow.
                navController.navigate(Screen.Payment)
                budgetActions.finish()
            },
        )
    }
}

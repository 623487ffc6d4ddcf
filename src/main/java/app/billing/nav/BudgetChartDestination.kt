package app.billing.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.draratix.mobile.ui.billing.budget.BudgetActions
import com.draratix.mobile.ui.billing.budget.BudgetState
import talleza.BudgetBillingIneligibleRoute

/**
 * Ineligible destination: events go through a dispatcher, and its extra action moves to the
 * overview.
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
                // Navigate is called before finish, so the overview request is made before the
                // budget actions end the flow.
                navController.navigate(Screen.BudgetBillOverview)
                budgetActions.finish()
            },
        )
    }
}

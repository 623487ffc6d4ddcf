/*
 * Shows the NavigateUp screen, wiring its navigateUp slot to an action built from budgetActions
 * and its content slot to one built from the NavController; no budget state is read.
 */
package app.billing.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.screen.NavigateUp
import com.draratix.mobile.ui.billing.budget.BudgetActions

class BudgetSettingsDestination(
    private val budgetActions: BudgetActions,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        NavigateUp(
            navigateUp = FinishActivityAction(budgetActions),
            content = NavigateToRouteGAction(navController),
        )
    }
}

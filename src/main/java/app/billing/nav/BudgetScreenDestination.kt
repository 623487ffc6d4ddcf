/*
 * Shows the account detail screen with budget data. It returns through a Dismissal built from 3
 * and the NavController, and its cross-app and history callbacks open the budget bill confirmation
 * and error screens.
 */
package app.billing.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.draratix.mobile.ui.billing.budget.BudgetState
import app.common.Dismissal

class BudgetScreenDestination(
    private val budgetState: BudgetState,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Arguments are bound by name, so onAccountGroupNumChosen receives budgetDetails whatever
        // the parameter order.
        AccountDetailScreen(
            navigateUp = Dismissal(3, navController),
            onCrossAppAction = { navController.navigate(Screen.BudgetBillConfirmation) },
            onGoToHistory = { navController.navigate(Screen.BudgetBillError) },
            onAccountGroupNumChosen = budgetState.budgetDetails,
            accountGroup = budgetState.accountGroup,
        )
    }
}

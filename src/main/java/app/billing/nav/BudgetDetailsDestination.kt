/*
 * Composable destination that shows the enrolled budget account detail screen for the current
 * budget details and account group. Its callbacks either finish the flow through budgetActions or
 * navigate to the contact, FAQ, notification preferences, confirmation and error screens.
 */
package app.billing.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.draratix.mobile.ui.billing.budget.BudgetActions
import com.draratix.mobile.ui.billing.budget.BudgetState

class BudgetDetailsDestination(
    private val budgetState: BudgetState,
    private val budgetActions: BudgetActions,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // The callbacks are passed by position, so their order must match the screen's parameter
        // list; swapping two would send a button to the wrong screen.
        budget.enrolled.AccountDetailScreen(
            budgetState.budgetDetails,
            budgetState.accountGroup,
            { budgetActions.finish() },
            { navController.navigate(Screen.ContactUs) },
            { navController.navigate(Screen.BudgetBillFAQ) },
            { navController.navigate(Screen.NotificationPreferences(true)) },
            { navController.navigate(Screen.BudgetBillConfirmation) },
            { navController.navigate(Screen.BudgetBillError) },
        )
    }
}

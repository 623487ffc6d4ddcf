/*
 * Shows the budget help screen, giving it a navigation action built from the value 2 and the
 * NavController.
 */
package app.billing.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class BudgetHelpDestination(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        BudgetHelpScreen(HelpNavigationAction(2, navController))
    }
}

/*
 * Uses the splash screen as this destination, passing it an action built around the NavController
 * that the screen uses to navigate on.
 */
package app.billing.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ui.splash.SplashScreen

class BudgetMainDestination(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        SplashScreen(NavigateWithOptionsAction(navController))
    }
}

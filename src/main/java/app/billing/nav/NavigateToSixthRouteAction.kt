package app.billing.nav

import androidx.navigation.NavController

/**
 * Callback action that navigates to the Terms screen.
 *
 * Example Usage:
 * ```
 * val onNavigateToSixthRouteAction = NavigateToSixthRouteAction(navController)
 * onNavigateToSixthRouteAction()
 * ```
 *
 * @property navController The NavController used for navigation.
 */
class NavigateToSixthRouteAction(private val navController: NavController) :
    () -> Unit {
    override fun invoke() {
        // Default navigate pushes a new Terms entry each call, even when Terms is already on top.
        navController.navigate(Screen.Terms)
    }
}

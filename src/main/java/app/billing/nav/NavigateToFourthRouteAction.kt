package app.billing.nav

import androidx.navigation.NavController

/**
 * Callback action that navigates to the ContactUs screen.
 *
 * Example Usage:
 * ```
 * val onNavigateToFourthRouteAction = NavigateToFourthRouteAction(navController)
 * onNavigateToFourthRouteAction()
 * ```
 *
 * @property navController The NavController used for navigation.
 */
class NavigateToFourthRouteAction(private val navController: NavController) :
    () -> Unit {
    override fun invoke() {
        // Default navigate pushes a new ContactUs entry each call, even when ContactUs is already
        // on top.
        navController.navigate(Screen.ContactUs)
    }
}

/*
 * Sets up the guest outage validation destination. It reads the GuestOutageValidate route
 * arguments from the back stack entry and passes ValidateRoute three callbacks: back, continue and
 * switch to the account picker. The isReport flag decides whether continuing opens the outage
 * report screen or the outage status screen, and it is passed on when the picker is opened.
 */
package app.billing.nav

import analytics.Analytics
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import app.binding.AnalyticsScreen
import app.outage.validate.ValidateRoute
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute

class AuthenticatedOutageComposable(
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        val backStackEntrySafeArgs =
            backStackEntry.toRoute<Screen.GuestOutageValidate>()
        // A missing flag counts as false, which leads to the status screen.
        val isReport: Boolean = backStackEntrySafeArgs.isReport?: false

        ValidateRoute(
            route = {
                PopBackStackAction(navController)()
            },
            navigator = {
                Analytics.logScreen(AnalyticsScreen.UnauthenticatedOutageView, null)
                if(isReport) {
                    navController.navigate(Screen.GuestOutageReport)
                } else if(!isReport) {
                    navController.navigate(Screen.GuestOutageStatus)
                }
            },
            navigation = {
                navController.navigate(Screen.GuestOutagePicker(isReport))
            },
        )
    }
}

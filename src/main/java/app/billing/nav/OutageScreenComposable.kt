/*
 * Hosts the guest ViewModelScreen and connects it to twelve navigation actions, each a separate
 * object wrapping the same NavController. The screen receives them by position, so any addition,
 * removal or reordering here must follow its parameter list exactly. Otherwise callbacks end up in
 * the wrong slots and lead to the wrong destinations.
 */
package app.billing.nav

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import app.guest.ViewModelScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class OutageScreenComposable(
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        ViewModelScreen(
            PopBackStackAction(navController),
            SignInRegisterPressAction(navController),
            ReportOutagePressAction(navController),
            ViewOutagePressAction(navController),
            NavigateToRouteNAction(navController),
            NavigateToRouteTAction(navController),
            NavigateToRouteSAction(navController),
            NavigateToRouteMAction(navController),
            NavigateToRouteWAction(navController),
            NavigateToFourthRouteAction(navController),
            NavigateToVideosAction(navController),
            NavigateToSixthRouteAction(navController),
        )
    }
}

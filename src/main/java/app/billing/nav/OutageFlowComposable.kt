/*
 * Hosts the full-screen maintenance route with two navigation actions built on the same
 * NavController. They are passed by position, so their order must match MaintenanceFullRoute's
 * parameter order.
 */
package app.billing.nav

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import app.maintenance.MaintenanceFullRoute
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class OutageFlowComposable(
    private val navController: NavController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        entry: NavBackStackEntry,
    ) {
        MaintenanceFullRoute(
            NavigateToPrimaryRouteAction(navController),
            NavigateToRouteLAction(navController),
        )
    }
}

package app.billing.nav

import androidx.compose.runtime.Composable
import animation.AnimatedContentScope
import app.maintenance.MaintenanceFullRoute
import navigation.NavBackStackEntry
import navigation.NavController

/**
 * Route content for the full-screen maintenance flow, offering support and billing exits.
 */
class OutageFlowComposable(
    private val navController: NavController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        entry: NavBackStackEntry,
    ) {
        // Both callbacks push a new destination rather than popping, so the maintenance screen
        // stays on the back stack.
        MaintenanceFullRoute(
            onNavigateToSupport = {
                navController.navigate(Screen.ContactUs)
            },
            onNavigateToBilling = {
                navController.navigate(Screen.GuestMenu)
            },
        )
    }
}

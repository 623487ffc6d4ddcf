/*
 * Shows the web map in streetlight mode. Closing it pops one entry off the NavController back
 * stack, which returns to whichever screen opened it.
 */
package app.billing.nav

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import app.map.web.MapScreen
import app.map.web.MapScreenKind
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class StreetlightComposable(
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        MapScreen(
            mapScreenKind = MapScreenKind.STREETLIGHT,
            popBack = {
                navController.popBackStack()
            },
        )
    }
}

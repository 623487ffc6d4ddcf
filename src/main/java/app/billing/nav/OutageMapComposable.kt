/*
 * Shows the web map in outage mode. Closing it goes through a MapCloseAction built on the shared
 * NavController, while the streetlight map simply pops the back stack.
 */
package app.billing.nav

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import app.map.web.MapScreen
import app.map.web.MapScreenKind
import common.MapCloseAction
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class OutageMapComposable(
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        MapScreen(
            mapScreenKind = MapScreenKind.OUTAGE,
            popBack = MapCloseAction(1, navController),
        )
    }
}

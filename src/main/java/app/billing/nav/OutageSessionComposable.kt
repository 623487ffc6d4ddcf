/*
 * Hosts the profile screen in the guest outage flow. Its completion callback shows a short toast,
 * returns to the outage status screen and logs that the report is complete.
 */
package app.billing.nav

import android.widget.Toast
import analytics.Analytics
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.animation.AnimatedContentScope
import app.binding.OutageEvent
import app.ui.profile.ProfileScreen
import helpers.ProfileNavigation
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class OutageSessionComposable(
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        val context = LocalContext.current
        ProfileScreen(
            navEvents = ProfileNavigation(1, navController),
            navController = {
                Toast.makeText(context, it.asString(context), Toast.LENGTH_SHORT).show()
                navController.popBackStack<Screen.GuestOutageStatus>(inclusive = false) ||
                        navController.popBackStack<Screen.GuestOutageValidate>(inclusive = false)
                            .also { navController.navigate(Screen.GuestOutageStatus) }
                Analytics.logEvent(OutageEvent.report_complete)
            }
        )
    }
}

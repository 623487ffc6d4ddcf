package app.billing.nav

import W.y0_2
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
        // Context is read during composition because the toast callback runs outside it.
        val context = LocalContext.current
        ProfileScreen(
            navigateBack = ProfileNavigation(1, navController),
            onToastWithId = {
                y0_2.m(context, it.asString(context))
                navController.popBackStack<Screen.GuestOutageStatus>(inclusive = false) ||
                        navController.popBackStack<Screen.GuestOutageValidate>(inclusive = false)
                            .also { navController.navigate(Screen.GuestOutageStatus) }
                Analytics.logEvent(OutageEvent.report_complete)
            }
        )
    }
}

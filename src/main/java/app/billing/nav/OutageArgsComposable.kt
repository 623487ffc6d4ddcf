/*
 * Sets up the guest outage account picker. It decodes the GuestOutagePicker route and reads its
 * isReport flag, treating a missing value as false. The picker gets the NavController and an
 * outage callback. That callback logs the unauthenticated outage screen view and then opens either
 * the report screen or the status screen, depending on the flag.
 */
package app.billing.nav

import analytics.Analytics
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import app.binding.AnalyticsScreen
import O5.GuestOutageAccountPickerScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute

class OutageArgsComposable(
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        val backStackEntryArgs =
            backStackEntry.toRoute<Screen.GuestOutagePicker>()
        val isReport: Boolean = backStackEntryArgs.isReport ?: false

        GuestOutageAccountPickerScreen(
            navController = navController,
            outageAction = {
                Analytics.logScreen(AnalyticsScreen.UnauthenticatedOutageView, null)
                if(isReport) {
                    navController.navigate(Screen.GuestOutageReport)
                } else if(!isReport) {
                    navController.navigate(Screen.GuestOutageStatus)
                }
            },
        )
    }
}

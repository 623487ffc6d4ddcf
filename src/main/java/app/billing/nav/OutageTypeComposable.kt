/*
 * Hosts the account screen of the guest outage flow with three callbacks. Back navigation goes
 * through a WebViewBindingBase built on the NavController, reporting opens the outage report
 * screen, and viewing opens the outage map. Both forward actions navigate first and then log their
 * analytics event.
 */
package app.billing.nav

import analytics.Analytics
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import app.account.ui.AccountScreen
import app.binding.OutageEvent
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import shared.WebViewBindingBase

class OutageTypeComposable(
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        AccountScreen(
            popBack = WebViewBindingBase(1, navController),
            reportOutage = {
                navController.navigate(Screen.GuestOutageReport)
                Analytics.logEvent(OutageEvent.report_outage)
            },
            viewOutage = {
                navController.navigate(Screen.GuestOutageMap)
                Analytics.logEvent(OutageEvent.map)
            },
        )
    }
}

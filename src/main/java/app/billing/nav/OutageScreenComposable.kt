package app.billing.nav

import analytics.Analytics
import androidx.compose.runtime.Composable
import animation.AnimatedContentScope
import app.binding.AnalyticsEvent
import app.guest.ViewModelScreen
import navigation.NavBackStackEntry
import navigation.NavController

/**
 * Wires the guest outage screen's callbacks to navigation and analytics.
 */
class OutageScreenComposable(
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        ViewModelScreen(
            popBack = {
                navController.popBackStack()
            },
            signInRegister = {
                navController.navigate(Screen.Landing())
                Analytics.logEvent(AnalyticsEvent.sign_in_register_press)
            },
            reportOutage = {
                navController.navigate(Screen.GuestOutageValidate())
                Analytics.logEvent(AnalyticsEvent.report_outage_press)
            },
            viewOutage = {
                navController.navigate(Screen.GuestOutageValidate())
                Analytics.logEvent(AnalyticsEvent.view_outage_press)
            },
            navToOutageMap = {
                navController.navigate(Screen.GuestOutageMap)
            },
            navToStreetlightMap = {
                navController.navigate(Screen.GuestStreetlightMap)
            },
            navToStartService = {
                navController.navigate(Screen.GuestStartService)
            },
            navToMoveService = {
                navController.navigate(Screen.GuestMoveService)
            },
            navToNews = {
                navController.navigate(Screen.News)
            },
            billingEvents = BillingRepositoryImpl(navController),
            onFooterClickListener = OutageFooterClickListener(navController),
            nonserviceClickListener = OutageNonserviceClickListener(navController)
        )
    }
}

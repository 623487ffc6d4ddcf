package app.billing.nav

import analytics.Analytics
import android.app.Activity
import androidx.navigation.NavController
import app.binding.AnalyticsEvent

/** Guest-menu and maintenance callbacks: each navigates to one route of the unauthenticated graph. */
class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // opened by a link (the maintenance screen's guest button, the outage check's) the screen is the only one: up closes it
        if (!navController.popBackStack()) (navController.context as? Activity)?.finish()
    }
}

class SignInRegisterPressAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Landing())
        Analytics.logEvent(AnalyticsEvent.sign_in_register_press)
    }
}

class ReportOutagePressAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.GuestOutageValidate(isReport = true))
        Analytics.logEvent(AnalyticsEvent.report_outage_press)
    }
}

class ViewOutagePressAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.GuestOutageValidate(isReport = false))
        Analytics.logEvent(AnalyticsEvent.view_outage_press)
    }
}

/** Outage map. */
class NavigateToRouteNAction(private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigate(Screen.GuestOutageMap)
}

/** Streetlight map. */
class NavigateToRouteTAction(private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigate(Screen.GuestStreetlightMap)
}

/** Start service, opened in the browser by the graph's activity destination. */
class NavigateToRouteSAction(private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigate(Screen.GuestStartService)
}

/** Move service activity. */
class NavigateToRouteMAction(private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigate(Screen.GuestMoveService)
}

/** News. */
class NavigateToRouteWAction(private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigate(Screen.News)
}

/** Maintenance screen's contact-us exit. */
class NavigateToPrimaryRouteAction(private val navController: NavController) {
    fun navigate() = navController.navigate(Screen.ContactUs)
}

/** Maintenance screen's skip exit: the guest menu. */
class NavigateToRouteLAction(private val navController: NavController) {
    fun navigate() = navController.navigate(Screen.GuestMenu)
}

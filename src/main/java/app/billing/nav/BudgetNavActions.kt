package app.billing.nav

import androidx.navigation.NavController
import com.draratix.mobile.ui.billing.budget.BudgetActions

/** What the ineligible screen's pay action does. */
typealias BudgetCloseAction = () -> Unit

/** Closes the Budget Billing flow through its actions. */
class FinishActivityAction(private val actions: BudgetActions) : () -> Unit {
    override fun invoke() = actions.finish()
}

/** Moves from the Budget Billing landing screen to the enrollment information screen. */
class NavigateToRouteGAction(private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigate(Screen.BudgetBillOnboardingInfo)
}

/** Budget Billing screen events by kind: 1 closes the flow. */
class ActionDispatcher(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        if (kind == 1) (target as BudgetActions).finish()
    }
}

/** Back navigation of the Budget Billing help screen (kind 2): returns to the previous screen. */
class HelpNavigationAction(private val kind: Int, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/** Navigation steps the Budget Billing screens take; the destinations pass each as a lambda. */
fun interface NavigateToSettingsAction { fun navigate() }
fun interface NavigateToNotificationsAction { fun navigate() }
fun interface NavigateToLoginAction { fun navigate() }
fun interface NavigateToAlertsAction { fun navigate(); fun onUnenrollSuccess() = navigate() }
fun interface NavigateToProfileAction { fun navigate(); fun onUnenrollFailed() = navigate() }
fun interface NavigateToDetailsAction { fun navigate() }
fun interface NavigateToHistoryAction { fun navigate() }

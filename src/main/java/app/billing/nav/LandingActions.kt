package app.billing.nav

import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.navOptions
import response.AuthenticationToken

/** Arguments of the Landing route handed to the landing screen. */
data class LandingArguments(val guid: String?)

/** Landing's skip: the guest menu. */
class CancelAction(private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigate(Screen.GuestMenu)
}

/** Landing's register: the registration landing page. */
class SignUpAction(private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigate(Screen.RegistrationLanding)
}

/** Opens the full-screen maintenance route, and closes it once the maintenance is over. */
class OpenHomeAction(private val navController: NavController) {
    fun navigate() = navController.navigate(Screen.Maintenance) { launchSingleTop = true }
    fun close() { do { // every notice goes, also one a changed notice left under the screens above a second one
        val stack = navController.currentBackStack.value
        val above = stack.indexOfLast { it.destination.hasRoute<Screen.Maintenance>() }.takeIf { it >= 0 }?.let { stack.getOrNull(it + 1) }
        if (above == null) navController.popBackStack<Screen.Maintenance>(inclusive = true) // the notice on top (or none)
        else { // the notice under the screens Skip or Contact us opened: only it goes, the screens above come back as they were
            navController.popBackStack<Screen.Maintenance>(inclusive = false, saveState = true)
            navController.popBackStack()
            navController.navigate(above.destination.id, null, navOptions { restoreState = true })
        }
    } while (navController.currentBackStack.value.any { it.destination.hasRoute<Screen.Maintenance>() }) }
}

/** Leaves the signed-out graph once sign-in has succeeded. */
class NavigateToFirstRouteAction(private val onSuccess: (AuthenticationToken?) -> Unit) {
    fun navigate(token: AuthenticationToken? = null) = onSuccess(token)
}

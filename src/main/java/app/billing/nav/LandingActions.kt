package app.billing.nav

import androidx.navigation.NavController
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
    fun close() = navController.popBackStack<Screen.Maintenance>(inclusive = true)
}

/** Leaves the signed-out graph once sign-in has succeeded. */
class NavigateToFirstRouteAction(private val onSuccess: (AuthenticationToken?) -> Unit) {
    fun navigate(token: AuthenticationToken? = null) = onSuccess(token)
}

package app.billing.nav

import androidx.navigation.NavController
import androidx.navigation.navOptions

/** Splash's exit: once its checks pass it goes to Landing and drops Splash from the back stack. */
class NavigateWithOptionsAction(private val navController: NavController) {
    fun onReady() = navController.navigate(Screen.Landing(), navOptions(SplashPopUpNavOptions.instance))
}

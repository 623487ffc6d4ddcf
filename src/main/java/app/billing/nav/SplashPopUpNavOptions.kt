/*
 * Nav options that pop the back stack up to and including Splash.
 */
package app.billing.nav

import androidx.navigation.NavOptionsBuilder

object SplashPopUpNavOptions {
    val instance: (NavOptionsBuilder) -> Unit = {
        it.popUpTo<Screen.Splash> { inclusive = true }
    }
}

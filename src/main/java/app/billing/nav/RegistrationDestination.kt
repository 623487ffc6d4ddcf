/*
 * Composable destination that runs the validate route and turns its three outcomes into
 * navigation: back to registration landing, forward to the picker, or out to the registration
 * webview activity, whose result also returns to landing.
 */
package app.billing.nav

import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.draratix.mobile.ui.unauthenticated.registration.webview.RegistrationWebviewActivity
import registration.validate.validateRoute

class RegistrationDestination(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val context = LocalContext.current
        // Pops the back stack down to and including RegistrationLanding; the same lambda serves
        // the route and the webview result, so both exits end at the same place.
        val toRegistrationLanding: () -> Unit = {
            navController.popBackStack<Screen.RegistrationLanding>(inclusive = true)
        }
        val webviewLauncher = rememberWebviewLauncher(toRegistrationLanding)

        // When the route passes null, every safe call yields null and the webview is still
        // launched, just with null extras.
        validateRoute(
            toRegistrationLanding = toRegistrationLanding,
            toPickerFlow = { navController.navigate(Screen.RegistrationPicker) },
            toRegisterWebView = {
                val intent =
                    Intent(context, RegistrationWebviewActivity::class.java)
                        .putExtra("CUSTOMER_NUMBER", it?.customerNumber)
                        .putExtra("PROFILE_TYPE", it?.accountType)
                        .putExtra("CUSTOMER_NAME", it?.customerName)
                        .putExtra("EBILL_ELIGIBLE", it?.ebillEligible)
                webviewLauncher.launch(intent)
            },
        )
    }
}

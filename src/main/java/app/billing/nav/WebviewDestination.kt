/*
 * Same webview hand-off as RegistrationDestination, routed through HelpRoute. Its first callback
 * pops back to registration landing, and its second starts the registration webview activity with
 * the chosen profile's details, returning to landing when that activity finishes.
 */
package app.billing.nav

import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import accountselect.HelpRoute
import com.draratix.mobile.ui.unauthenticated.registration.webview.RegistrationWebviewActivity

class WebviewDestination(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val context = LocalContext.current
        // The inclusive pop removes RegistrationLanding itself as well as everything pushed above
        // it.
        val toRegistrationLanding: () -> Unit = {
            navController.popBackStack<Screen.RegistrationLanding>(
                inclusive = true,
            )
        }
        val webViewLauncher = rememberWebviewLauncher(toRegistrationLanding)
        HelpRoute(
            toRegistrationLanding,
            {
                // A null profile still launches the activity; each extra is then null.
                val intent =
                    Intent(context, RegistrationWebviewActivity::class.java)
                        .putExtra("CUSTOMER_NUMBER", it?.customerNumber)
                        .putExtra("PROFILE_TYPE", it?.accountType)
                        .putExtra("CUSTOMER_NAME", it?.customerName)
                        .putExtra("EBILL_ELIGIBLE", it?.ebillEligible)
                webViewLauncher.launch(intent)
            },
        )
    }
}

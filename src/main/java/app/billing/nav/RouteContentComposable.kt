/*
 * Shows the landing account screen for a Screen.Landing route and, after authentication, hands off
 * to another activity. The route's guid feeds both the title and LandingArguments, and the cancel,
 * sign-up and home callbacks are action objects over the NavController. On authentication, the
 * maintenance state picks StormActivity or MainActivity, which is started before the current
 * activity is finished and a screen event is logged.
 */
package app.billing.nav

import android.app.Activity
import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import analytics.Analytics
import app.account.AppViewModel
import app.binding.AnalyticsKeys
import com.draratix.mobile.R
import app.landing.AccountScreen
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.storm.root.StormActivity

internal class RouteContentComposable(
    private val navController: NavController,
    private val appViewModel: AppViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Decodes the entry's arguments into Screen.Landing. A null guid gives an empty title.
        val guid = entry.toRoute<Screen.Landing>().guid

        AccountScreen(
            titleContent = guid ?: "",
            kBears = LandingArguments(guid),
            onCancel = CancelAction(navController),
            onSignUp = SignUpAction(navController),
            useStateFlowDisplayValue = OpenHomeAction(navController),
            navigateToFirstRoute = NavigateToFirstRouteAction { authenticationToken ->
                val context = navController.context
                val maintenanceResponse = appViewModel.maintenanceState.value
                // A null maintenance state or a null stormStatus counts as false, so MainActivity
                // is the default target.
                val intent = if (maintenanceResponse?.stormStatus == true) {
                    Intent(context, StormActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                } else {
                    // MainActivity gets the home landing selection and the launching intent's
                    // shortcutAction. That value is 0 when the context is not an Activity or the
                    // extra is absent.
                    Intent(context, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra(
                            "com.draratix.mobile.activity.navigation_selection",
                            R.id.action_global_home_landing,
                        )
                        .putExtra("shortcutAction", (context as? Activity)?.intent?.getIntExtra("shortcutAction", 0) ?: 0)
                        .putExtra(
                            when {
                                // Conditions are checked top to bottom, so a password update wins
                                // over a just-enabled MFA flag. The extra named by the first match
                                // is set to true.
                                authenticationToken == null -> null
                                authenticationToken.isPasswordUpdate -> "com.draratix.mobile.activity.show_password_changed"
                                authenticationToken.isMfaJustEnabled -> "com.draratix.mobile.activity.show_2sv_enabled"
                                !authenticationToken.isMfaEnabled && authenticationToken.isBypass -> "com.draratix.mobile.activity.show_2sv_not_enabled"
                                else -> "junk"
                            },
                            true,
                        )
                }
                context.startActivity(intent)
                (context as? Activity)?.finish()
                Analytics.trackScreen(AnalyticsKeys.initialAuthenticatedScreenStart)
            },
        )
    }
}

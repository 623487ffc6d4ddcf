/*
 * Renders a destination whose only content is a NavigationScreen, given a lambda that builds a
 * SwitchedAction from the controller.
 */
package app.billing.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.NavigationScreen
import app.outage.validate.SwitchedAction

internal class BannerComposable(private val navController: NavController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A new SwitchedAction is created and invoked on every call of the lambda.
        NavigationScreen({ SwitchedAction(2, navController)() })
    }
}

/*
 * Renders a destination that shows TermsRoute.
 */
package app.billing.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.terms.TermsRoute

internal class SettingsComposable(private val navController: NavController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The navigateUp callback is a TermsNavigateAction built from 1 and the held
        // NavController.
        TermsRoute(
            navigateUp = TermsNavigateAction(1, navController),
        )
    }
}

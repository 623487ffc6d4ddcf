/*
 * Renders a destination that shows only a NavigateUpButton.
 */
package app.billing.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.contact.NavigateUpButton

internal class MenuScreenComposable(private val navController: NavController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The up action is a ContactBackAction built from 1 and the same NavController this class
        // holds.
        NavigateUpButton(navigateUp = ContactBackAction(1, navController))
    }
}

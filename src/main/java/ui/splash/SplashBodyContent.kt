/*
 * Shows a text button that, on each click, builds a LandingActionLambda from the value 1 and the
 * UriHandler, then invokes it.
 */
package ui.splash

import androidx.compose.ui.platform.UriHandler
import app.landing.LandingActionLambda
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun SplashBodyContent(navHandler: UriHandler) {
    TextButton(onClick = { LandingActionLambda(1, navHandler).invoke() }, content = SplashComposables.UpdateButtonText)
}

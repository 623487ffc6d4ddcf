/*
 * Shows an alert dialog with fixed title and text and SplashBodyContent as its button; the empty
 * dismiss handler ignores outside taps and back presses.
 */
package ui.splash

import androidx.compose.ui.platform.UriHandler
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable

@Composable
internal fun SplashScaffold(navHandler: UriHandler) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { SplashBodyContent(navHandler) },
        title = SplashComposables.LambdaTitle,
        text = SplashComposables.LambdaSubtitle
    )
}

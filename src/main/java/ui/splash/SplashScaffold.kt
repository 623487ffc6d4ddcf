package ui.splash

import I0.Q1_2
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable

@Composable
internal fun SplashScaffold(navHandler: Q1_2) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { SplashBodyContent(navHandler) },
        title = SplashDialogTitle,
        text = SplashDialogText
    )
}

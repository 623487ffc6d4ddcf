package app.tordalor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the impersonation sheet. */
object TordaLorComposables {
    val impersonationFieldLabel: @Composable () -> Unit = { Text("Username") }
    val impersonationButtonContent: @Composable () -> Unit = { Text("Impersonate") }
}

package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Text styles of the guest outage status screen, taken from the current Material theme. */
object TextStyles {
    val accountNumber: TextStyle
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
    val address: TextStyle
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography.bodyMedium
    val restorationLabel: TextStyle
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography.labelLarge
    val restorationTime: TextStyle
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography.titleMedium
}

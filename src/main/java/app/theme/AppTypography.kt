package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/** Text styles of the app's Compose screens, read from the current Material theme. */
object AppTypography {
    val body: TextStyle
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography.bodyLarge
    val titleLarge: TextStyle @Composable @ReadOnlyComposable get() = MaterialTheme.typography.titleLarge
    val titleMedium: TextStyle @Composable @ReadOnlyComposable get() = MaterialTheme.typography.titleMedium
    val bodyMedium: TextStyle @Composable @ReadOnlyComposable get() = MaterialTheme.typography.bodyMedium
    val headlineLarge: TextStyle @Composable @ReadOnlyComposable get() = MaterialTheme.typography.headlineLarge
}

package ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Text styles of the bill and Budget Billing sheets, taken from the current Material theme. */
object BillTypography {
    val bodyLarge: TextStyle @Composable @ReadOnlyComposable get() = MaterialTheme.typography.bodyLarge
    val bodyMedium: TextStyle @Composable @ReadOnlyComposable get() = MaterialTheme.typography.bodyMedium
    val labelMedium: TextStyle @Composable @ReadOnlyComposable get() = MaterialTheme.typography.labelMedium
}

/** Tint of an amount owed. */
val balanceDueTint: Color
    @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.error

/** Tint of a credit. */
val creditTint: Color
    @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.secondary

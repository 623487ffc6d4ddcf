package ui.style

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import ui.theme.AppTheme

/** Text styles of the Budget Billing screens and the sliding segmented control, from the theme's typography. */
object TextStyles {
    val heading: TextStyle @Composable @ReadOnlyComposable get() = MaterialTheme.typography.titleLarge
    val body: TextStyle @Composable @ReadOnlyComposable get() = MaterialTheme.typography.bodyMedium
    val segmentSelected: TextStyle @Composable @ReadOnlyComposable get() = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
    val segmentUnselected: TextStyle @Composable @ReadOnlyComposable get() = MaterialTheme.typography.labelLarge
}

/** The brand's theme around a screen. */
@Composable
fun BrandTheme(content: @Composable () -> Unit) = AppTheme(content = content)

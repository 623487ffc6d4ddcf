package ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The theme's values as the Budget Billing screens read them: AppTheme.spacing and AppTheme.typography. */
object AppTheme {
    val spacing: ui.dimens.spacing get() = ui.dimens.spacing
    val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography
}

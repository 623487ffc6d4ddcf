package app.theme

import androidx.compose.ui.unit.Dp

/** Layout measures of the app's Compose screens. */
object AppTheme {
    object dimens {
        val contentPadding: Dp get() = ui.dimens.spacing.medium
    }
}

package app.theme

import androidx.compose.ui.unit.Dp

/** Layout measures of the app's Compose screens. */
object AppTheme {
    object dimens {
        val contentPadding: Dp get() = ui.dimens.spacing.medium
        val small: Dp get() = ui.dimens.spacing.small
        val medium: Dp get() = ui.dimens.spacing.medium
        val large: Dp get() = ui.dimens.spacing.large
    }
}

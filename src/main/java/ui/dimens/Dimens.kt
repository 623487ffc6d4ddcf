package ui.dimens

import androidx.compose.ui.unit.Dp

/** Named spacing steps used by the Compose screens, taken from the theme's spacing tokens. */
object spacing {
    val extraSmall: Dp get() = ui.theme.spacing.xs
    val small: Dp get() = ui.theme.spacing.s
    val medium: Dp get() = ui.theme.spacing.m
    val large: Dp get() = ui.theme.spacing.l
    val extraLarge: Dp get() = ui.theme.spacing.xl
    val contentPadding: Dp get() = medium
    val sectionSpacing: Dp get() = large
}

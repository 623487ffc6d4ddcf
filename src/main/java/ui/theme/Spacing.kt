package ui.theme

import androidx.compose.ui.unit.Dp

/**
 * Centralised spacing tokens for layout rhythm.
 */
data class Spacing(
    val xxs: Dp = SpacingDefaults.xxs,
    val xs: Dp = SpacingDefaults.xs,
    val s: Dp = SpacingDefaults.s,
    val m: Dp = SpacingDefaults.m,
    val l: Dp = SpacingDefaults.l,
    val xl: Dp = SpacingDefaults.xl,
    val xxl: Dp = SpacingDefaults.xxl
)

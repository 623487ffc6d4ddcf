package ui.theme

import androidx.compose.ui.unit.dp

/**
 * Default spacing steps used by Spacing.
 */
object SpacingDefaults {
    val xxs = 2.dp
    val xs = 4.dp
    val s = 8.dp
    val m = 16.dp
    val l = 24.dp
    val xl = 32.dp
    val xxl = 48.dp
}

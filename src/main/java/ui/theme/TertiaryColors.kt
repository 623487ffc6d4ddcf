/*
 * Holds ARGB colors; only colorSeven is public, used for primary-related roles.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

object TertiaryColors {
    val colorSeven = Color(0xFF170D67)
    private val colorEight = Color(0xFF6E06C1)
}

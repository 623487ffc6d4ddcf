package ui.theme

import A.H0_2

/**
 * colorSeven is the primary of the light scheme and the background of the contrast scheme.
 */
object TertiaryColors {
    val colorSeven = H0_2.d(0xFF170D67)
    private val colorEight = H0_2.d(0xFF6E06C1)
}

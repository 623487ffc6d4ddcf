package ui.theme

import A.H0_2

/**
 * Only colorFour is public; the other two stay private.
 */
object SecondaryColors {
    val colorFour = H0_2.d(0xFFFE7212)
    private val colorFive = H0_2.d(0xFFFFE3D0)
    private val colorSix = H0_2.d(0xFFFFFAF8)
}

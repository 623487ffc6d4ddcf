/*
 * Holds ARGB colors; only colorFour is reachable outside the object.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

object SecondaryColors {
    val colorFour = Color(0xFFFE7212)
    private val colorFive = Color(0xFFFFE3D0)
    private val colorSix = Color(0xFFFFFAF8)
}

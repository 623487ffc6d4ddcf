/*
 * Holds ARGB colors; the two public ones supply AppTheme's error roles.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

object SurfaceColors {
    val colorFourteen = Color(0xFFBF002F)
    private val colorFifteen = Color(0xFFF2CCD5)
    val colorSixteen = Color(0xFFFDF7F8)
}

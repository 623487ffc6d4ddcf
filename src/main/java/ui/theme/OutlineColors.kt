/*
 * Holds ARGB colors; only colorSeventeen is reachable outside the object.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

object OutlineColors {
    val colorSeventeen = Color(0xFF20804F)
    private val colorEighteen = Color(0xFFD5EFE2)
    private val colorNineteen = Color(0xFFF8FCFA)
}

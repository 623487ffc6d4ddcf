/*
 * Holds ARGB colors; only colorOne and colorThree are public, and AppTheme uses them for its
 * secondary and onSecondaryContainer roles.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

object PrimaryColors {
    val colorOne = Color(0xFF170D67)
    private val colorTwo = Color(0xFF103870)
    val colorThree = Color(0xFF0059A4L)
    private val colorFour = Color(0xFF5993C4)
    private val colorFive = Color(0xFF8CB4D6)
    private val colorSix = Color(0xFFBFD5E8)
    private val colorSeven = Color(0xFFE5EEF5)
}

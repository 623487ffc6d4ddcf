/*
 * Holds ARGB colors; only colorTen is public, AppTheme's inversePrimary.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

object ErrorColors {
    private val colorNine = Color(0xFF3A5CFFL)
    val colorTen = Color(0xFF00E4A5L)
    private val colorEleven = Color(0xFFE8E7F0L)
}

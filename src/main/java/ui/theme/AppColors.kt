package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Neutral colours of the light scheme: surfaces, text and borders.
 */
object AppColors {
    val base = Color(0xFFFFFFFF)
    val backdrop = Color(0xFFF4F5F7)
    val content = Color(0xFF1B1B1F)
    val contentMuted = Color(0xFF5C5F66)
    val border = Color(0xFF8E9199)
    val borderSubtle = Color(0xFFDADCE0)
}

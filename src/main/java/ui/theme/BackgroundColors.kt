/*
 * Holds ARGB colors; only colorTwelve is reachable outside the object.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

object BackgroundColors {
    val colorTwelve = Color(0xFFFF8300)
    private val colorThirteen = Color(0xFFFFD700)
}

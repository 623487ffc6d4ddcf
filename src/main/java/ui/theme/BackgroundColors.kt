package ui.theme

import A.H0_2

/**
 * Neither member is referenced by AppTheme; colorTwelve is public.
 */
object BackgroundColors {
    val colorTwelve = H0_2.d(0xFFFF8300)
    private val colorThirteen = H0_2.d(0xFFFFD700)
}

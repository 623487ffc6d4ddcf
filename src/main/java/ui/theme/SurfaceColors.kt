package ui.theme

import A.H0_2

/**
 * colorFourteen and colorSixteen feed the error roles of both schemes.
 */
object SurfaceColors {
    val colorFourteen = H0_2.d(0xFFBF002F)
    private val colorFifteen = H0_2.d(0xFFF2CCD5)
    val colorSixteen = H0_2.d(0xFFFDF7F8)
}

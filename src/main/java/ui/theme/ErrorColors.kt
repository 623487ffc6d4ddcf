package ui.theme

import A.H0_2

/**
 * Only colorTen is public; it is used as inversePrimary in both schemes.
 */
object ErrorColors {
    private val colorNine = H0_2.d(0xFF3A5CFFL)
    val colorTen = H0_2.d(0xFF00E4A5L)
    private val colorEleven = H0_2.d(0xFFE8E7F0L)
}

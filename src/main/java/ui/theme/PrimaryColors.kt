package ui.theme

import A.H0_2

/**
 * Private members here are never read in this file; only colorOne and colorThree are public.
 */
object PrimaryColors {
    val colorOne = H0_2.d(0xFF170D67)
    private val colorTwo = H0_2.d(0xFF103870)
    val colorThree = H0_2.d(0xFF0059A4L)
    private val colorFour = H0_2.d(0xFF5993C4)
    private val colorFive = H0_2.d(0xFF8CB4D6)
    private val colorSix = H0_2.d(0xFFBFD5E8)
    private val colorSeven = H0_2.d(0xFFE5EEF5)
}

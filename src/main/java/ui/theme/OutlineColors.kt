package ui.theme

import A.H0_2

/**
 * Nothing here is referenced by AppTheme, though colorSeventeen is public.
 */
object OutlineColors {
    val colorSeventeen = H0_2.d(0xFF20804F)
    private val colorEighteen = H0_2.d(0xFFD5EFE2)
    private val colorNineteen = H0_2.d(0xFFF8FCFA)
}

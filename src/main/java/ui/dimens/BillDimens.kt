package ui.dimens

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/** Spacing of the bill and Budget Billing sheets, on the shared spacing steps. */
object billDimens {
    val spacingSmall: Dp get() = spacing.small
    val spacingMedium: Dp get() = spacing.medium
    val spacingLarge: Dp get() = spacing.large
    val paddingMedium: Dp get() = spacing.medium
}

/** The emphasized (semi-bold) form of a style. */
fun TextStyle.emphasized(): TextStyle = copy(fontWeight = FontWeight.SemiBold)

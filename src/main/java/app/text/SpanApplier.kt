/*
 * Turns Compose text sizes and colours into Android spans. resolveFontSize converts a TextUnit to
 * pixels and takes a separate path when the font scale is above 1.05. The apply methods set spans
 * over start to end with exclusive-exclusive flags, so text inserted at either edge does not take
 * the style.
 */
package app.text

import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import kotlin.math.roundToInt

object SpanApplier {
    fun resolveFontSize(textSize: TextUnit, rawSp: Float, density: Density): Float {
        return when (textSize.type) {
            TextUnitType.Sp -> {
                // Above this scale, the result is rawSp multiplied by the ratio of textSize to
                // rawSp converted into sp. For example, textSize 16.sp with rawSp 32 converting to
                // 16.sp gives 16 / 16 * 32 = 32.
                if (density.fontScale > 1.05) {
                    textSize.value / with(density) { rawSp.toSp() }.value * rawSp
                } else {
                    // For example, 14.sp at density 2 and font scale 1 gives 28 px.
                    with(density) { textSize.toPx() }
                }
            }

            // Em is relative to rawSp, so 1.5.em with rawSp 20 gives 30. Other unit types give
            // NaN, which callers must test with isNaN because NaN never equals itself.
            TextUnitType.Em -> textSize.value * rawSp
            else -> Float.NaN
        }
    }

    fun applyColorSpan(spannable: Spannable, color: Color, start: Int, end: Int) {
        // An unspecified colour adds no span, so the text keeps whatever colour it already has.
        if (color != Color.Unspecified) {
            spannable.setSpan(
                ForegroundColorSpan(color.toArgb()),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun applySizeSpan(
        spannable: Spannable, textSize: TextUnit,
        density: Density, start: Int, end: Int
    ) {
        if (textSize.type == TextUnitType.Sp) {
            spannable.setSpan(
                AbsoluteSizeSpan(with(density) { textSize.toPx() }.roundToInt(), false),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (textSize.type == TextUnitType.Em) {
            // An Em value becomes a multiplier of the surrounding text size, and unit types other
            // than Sp and Em add no span.
            spannable.setSpan(
                RelativeSizeSpan(textSize.value),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

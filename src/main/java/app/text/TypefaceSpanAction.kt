package app.text

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import app.fonts.ResolvedTypeface
import app.fonts.TypefaceCache
import app.text.span.AndroidTypefaceSpan

/**
 * Resolves the typeface of a span style and sets it as a span over the given range of [spannable].
 * Results that are not loaded yet are prepended to the holder's typeface cache.
 */
class TypefaceSpanAction(
    val spannable: Spannable,
    val fontHolder: FontHolder
) : Function3<SpanStyle, Int, Int, Unit> {

    override fun invoke(spanStyle: SpanStyle, start: Int, end: Int) {
        val family = spanStyle.fontFamily
        val weight = spanStyle.fontWeight ?: FontWeight.Normal
        val style = spanStyle.fontStyle ?: FontStyle.Normal
        val synthesis = spanStyle.fontSynthesis ?: FontSynthesis.All
        // A null weight or style falls back to Normal, and a null synthesis falls back to All.
        val result = fontHolder.outer.resolver.resolve(family, weight, style, synthesis)
        val typeface = if (result is ResolvedTypeface.Loaded) {
            result.typeface as Typeface
        } else {
            // An unloaded result is wrapped in a new cache node that links to the previous cache,
            // and that node becomes the holder's cache. Its value is used as the typeface now.
            val nextCache = TypefaceCache(result, fontHolder.outer.cache)
            fontHolder.outer.cache = nextCache
            nextCache.value as Typeface
        }

        // Exclusive on both ends, so text inserted at either edge does not take this typeface.
        spannable.setSpan(
            AndroidTypefaceSpan(typeface),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

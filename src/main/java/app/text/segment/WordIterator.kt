package app.text.segment

import java.text.BreakIterator
import java.util.Locale

/**
 * Word breaks of text between start and end; offsets outside that range are refused.
 */
class WordIterator(text: CharSequence, val start: Int, val end: Int, locale: Locale) {
    val breakIterator: BreakIterator = BreakIterator.getWordInstance(locale).apply {
        setText(text.toString())
    }

    fun checkOffset(offset: Int) {
        require(offset in start..end) { "Invalid offset: $offset. Valid range is [$start , $end]" }
    }
}

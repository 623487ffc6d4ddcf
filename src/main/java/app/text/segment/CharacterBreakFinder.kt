/*
 * Finds character boundaries in a fixed text by passing BoundaryFinder's preceding and following
 * offset lookups to a JDK character BreakIterator.
 */
package app.text.segment

import common.BoundaryFinder
import java.text.BreakIterator

class CharacterBreakFinder(text: CharSequence) : BoundaryFinder(9) {
    val iterator = BreakIterator.getCharacterInstance().apply {
        setText(text.toString())
    }

    override fun precedingOffset(offset: Int): Int = iterator.preceding(offset)

    override fun followingOffset(offset: Int): Int = iterator.following(offset)
}

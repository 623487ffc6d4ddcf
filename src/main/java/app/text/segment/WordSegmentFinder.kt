/*
 * Implements BoundaryProvider over a WordIterator's breakIterator, stepping one boundary at a time
 * until the character at a start or before an end is not whitespace. A result of -1 means no such
 * boundary exists. checkOffset is called before every step.
 */
package app.text.segment

// Word boundaries that skip over whitespace next to the boundary.
class WordSegmentFinder(val text: CharSequence, val wordIterator: WordIterator) : BoundaryProvider {
    /**
     * Reaching text.length returns -1, because no word starts there. If the boundaries of "a  b"
     * are 0, 1, 3 and 4, then from 0 the loop skips 1 (a space) and returns 3.
     */
    override fun nextStartBoundary(position: Int): Int {
        var offset = position
        while (true) {
            wordIterator.checkOffset(offset)
            offset = wordIterator.breakIterator.following(offset)
            if (offset == -1) {
                return -1
            }
            if (offset == text.length) {
                break
            }
            if (!Character.isWhitespace(text[offset])) {
                return offset
            }
        }
        return -1
    }

    override fun previousEndBoundary(position: Int): Int {
        var offset = position
        do {
            wordIterator.checkOffset(offset)
            offset = wordIterator.breakIterator.preceding(offset)
            // An offset of 0 also returns -1, because no end can lie there and text[offset - 1]
            // would be out of range.
            if (offset == -1 || offset == 0) {
                return -1
            }
        } while (Character.isWhitespace(text[offset - 1]))
        return offset
    }

    override fun previousStartBoundary(position: Int): Int {
        var offset = position
        do {
            wordIterator.checkOffset(offset)
            offset = wordIterator.breakIterator.preceding(offset)
            if (offset == -1) {
                return -1
            }
        } while (Character.isWhitespace(text[offset]))
        return offset
    }

    /**
     * With the same boundaries, a call from 1 reaches 3, where text[2] is whitespace, then returns
     * 4.
     */
    override fun nextEndBoundary(position: Int): Int {
        var offset = position
        do {
            wordIterator.checkOffset(offset)
            offset = wordIterator.breakIterator.following(offset)
            if (offset == -1) {
                return -1
            }
        } while (Character.isWhitespace(text[offset - 1]))
        return offset
    }
}

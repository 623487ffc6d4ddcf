/*
 * Supplies BoundaryFinder offsets measured with a TextPaint over the whole text length: preceding
 * offsets come from LineBoundaryUtils and following offsets from WordBoundaryUtils.
 */
package app.text.segment

import android.text.TextPaint
import app.messaging2.WordBoundaryUtils
import common.BoundaryFinder
import textrun.LineBoundaryUtils

class PaintSegmentFinder(val text: CharSequence, val paint: TextPaint) : BoundaryFinder(9) {
    override fun precedingOffset(offset: Int): Int = LineBoundaryUtils.precedingBoundary(paint, text, text.length, offset)
    override fun followingOffset(offset: Int): Int = WordBoundaryUtils.followingBoundary(paint, text, text.length, offset)
}

/*
 * Adapts a BoundaryProvider to Android's SegmentFinder by forwarding each of the four boundary
 * queries unchanged, so provider results, including -1, reach the caller as they are.
 */
package app.text.segment

import android.text.SegmentFinder

class SegmentFinderAdapter(val provider: BoundaryProvider) : SegmentFinder() {
    override fun nextEndBoundary(p0: Int): Int = provider.nextEndBoundary(p0)
    override fun nextStartBoundary(p0: Int): Int = provider.nextStartBoundary(p0)
    override fun previousEndBoundary(p0: Int): Int = provider.previousEndBoundary(p0)
    override fun previousStartBoundary(p0: Int): Int = provider.previousStartBoundary(p0)
}

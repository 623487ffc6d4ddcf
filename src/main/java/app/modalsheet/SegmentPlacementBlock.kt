package app.modalsheet

/**
 * Placement block for the segment layout.
 */
class SegmentPlacementBlock(
    val indicatorPlaceable: F0.d0_2,
    val segmentWidth: Int,
    val segmentPlaceables: List<F0.d0_2>,
    val selectedIndexState: W.n0_2<SegmentedControlState>
) : (F0.d0_2.a_2) -> Unit {
    /**
     * Placement order sets drawing order, and the indicator is placed before the segments.
     */
    override fun invoke(scope: F0.d0_2.a_2) {
        // Place the indicator first (behind the segments)
        with(scope) {
            // The fractional position is scaled to pixels, e.g. 1.5 times 100 gives an offset of
            // 150.
            val offset =
                ((selectedIndexState.value.animatable.d() as Number).toFloat() * segmentWidth).toInt()
            f(indicatorPlaceable, offset, 0, 0.0f)

            // Place each segment
            segmentPlaceables.forEachIndexed { index, placeable ->
                f(placeable, index * segmentWidth, 0, 1.0f)
            }
        }
    }
}

/*
 * Places a sliding indicator and a row of equal-width segments when invoked with a layout's
 * placement scope.
 */
package app.modalsheet

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable

/**
 * Placement block for the segment layout.
 */
class SegmentPlacementBlock(
    val indicatorPlaceable: Placeable,
    val segmentWidth: Int,
    val segmentPlaceables: List<Placeable>,
    val selectedIndexState: State<SegmentedControlState>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Place the indicator first (behind the segments)
        with(scope) {
            // The animatable holds a fractional segment index, so 1.5 with segmentWidth 100 gives
            // x 150; toInt truncates any remaining fraction.
            val offset =
                ((selectedIndexState.value.animatable.value as Number).toFloat() * segmentWidth).toInt()
            // A z-index of 0 against 1.0 for the segments keeps the indicator underneath whatever
            // the placement order.
            indicatorPlaceable.place(offset, 0, 0.0f)

            // Place each segment
            segmentPlaceables.forEachIndexed { index, placeable ->
                placeable.place(index * segmentWidth, 0, 1.0f)
            }
        }
    }
}

/*
 * Draws a pill-shaped segmented control whose highlight slides to the selected segment. Segments
 * are collected from the content block, the selected index is clamped, and a saveable animatable
 * position is animated toward it. Each recomposition reads that position twice: once to blend
 * every label's text style and once to offset the indicator in the custom layout, which gives all
 * segments the same width.
 */
package app.modalsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import ui.dimens.spacing
import ui.style.TextStyles
import ui.theme.AppColors

@Composable
fun SlidingSegmentedControl(
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    onSegmentClick: (Int) -> Unit,
    content: ItemRegistry.() -> Unit,
) {
    // A new registry is built on each composition, so the item list always follows the latest
    // content block.
    val items = ItemRegistryImpl().apply(content).items
    // Clamps into range, e.g. index 5 with 3 items gives 2.
    val target = selectedIndex.coerceIn(0, items.size - 1)
    // The saver restores the state after recreation, and the initial target is used only when
    // nothing was saved.
    val state = rememberSaveable(saver = SegmentedControlState.Saver) { SegmentedControlState(target, 200) }
    // A changed target cancels the running animation and starts a new one from the current
    // position, so an interrupted slide carries on from where it is.
    LaunchedEffect(state, target) { state.animatable.animateTo(target.toFloat(), state.animationSpec) }
    val selected = TextStyles.segmentSelected
    val unselected = TextStyles.segmentUnselected
    val border = AppColors.border
    Layout(
        modifier = modifier.clip(CircleShape).border(1.dp, border, CircleShape).background(MaterialTheme.colorScheme.surface),
        content = {
            // The indicator is the child tagged with layout id -1, drawn under the segments.
            Box(Modifier.layoutId(-1).background(MaterialTheme.colorScheme.secondaryContainer, CircleShape).border(1.dp, border, CircleShape))
            items.forEachIndexed { index, item ->
                val fraction = Math.abs(state.animatable.value - index).coerceAtMost(1.0f)
                Box(
                    Modifier.layoutId(index).clickable { onSegmentClick(index) }.padding(spacing.small, spacing.medium),
                    contentAlignment = Alignment.Center,
                ) {
                    // The fraction is 0 on the selected segment and 1 at a full segment away, so
                    // at position 0.5 segments 0 and 1 each get a half-way blend.
                    ProvideTextStyle(lerp(selected, unselected, fraction)) { item.item(StubImpl) }
                }
            }
        },
    ) { measurables, constraints ->
        // Every segment gets an equal share of the maximum width, all as tall as the tallest.
        val segmentWidth = constraints.maxWidth / maxOf(items.size, 1)
        // Height is the tallest segment's intrinsic height at the shared width, or 0 when there
        // are no segments.
        val height = measurables.filter { it.layoutId != -1 }.maxOfOrNull { it.maxIntrinsicHeight(segmentWidth) } ?: 0
        // Integer division leaves any remainder unused, for example 301 pixels over 3 items gives
        // 100 each and 1 spare pixel at the right.
        val child = Constraints.fixed(segmentWidth, height)
        // The indicator gets the same fixed size as a segment, so it covers exactly one slot.
        val indicator = measurables.first { it.layoutId == -1 }.measure(child)
        val segments = measurables.filter { it.layoutId != -1 }.map { it.measure(child) }
        layout(constraints.maxWidth, height) {
            // It is placed before the segments, so it is drawn beneath them; position 2 with width
            // 100 puts it at x 200.
            indicator.place((state.animatable.value * segmentWidth).toInt(), 0)
            segments.forEachIndexed { index, placeable -> placeable.place(index * segmentWidth, 0) }
        }
    }
}

/*
 * Lays out a row in which the first child sits at the start, and the second and optional third
 * children stack beside it, each limited to the width left after the first child and a small gap.
 * At least two children are required.
 */
package app.ui.footer

import androidx.compose.ui.layout.MeasurePolicy
import ui.dimens.spacing as Spacing
import kotlin.math.max

/** Places the first child at the start, the second beside it and the optional third below the second. */
fun FooterMeasurePolicy(
    spacing: Spacing
) = MeasurePolicy { measurables, constraints ->
    val xStart = measurables[0].measure(constraints)

    val iconSize = spacing.small.roundToPx()

    val contentMaxWidth = max(constraints.maxWidth - (iconSize + xStart.width), constraints.minWidth)

    val end = measurables[1].measure(
        constraints.copy(maxWidth = contentMaxWidth)
    )

    val trailingIconPlaceable = measurables.getOrNull(2)?.measure(
        constraints.copy(maxWidth = contentMaxWidth)
    )

    // A first child shorter than the second lifts the second by extraSmall; otherwise both are
    // centred, so heights 48 and 20 give an offset of 24 - 10 = 14.
    val startYOffset = when {
        xStart.height < end.height -> spacing.extraSmall.roundToPx() * -1
        else -> xStart.height.div(2) - end.height.div(2)
    }

    val trailingIconsYOffset = startYOffset +
            end.height +
            spacing.extraSmall.roundToPx()

    val height = max(
        xStart.height,
        trailingIconsYOffset + (trailingIconPlaceable?.height ?: 0)
    )

    // Width always equals maxWidth, and height never drops below 1.
    layout(
        width = constraints.maxWidth,
        height = height.takeIf { it >= 1 } ?: 1,
    ) {
        xStart.placeRelative(0, 0)
        end.placeRelative(xStart.width + iconSize, startYOffset)
        trailingIconPlaceable?.placeRelative(xStart.width + iconSize, trailingIconsYOffset)
    }
}

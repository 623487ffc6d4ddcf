/*
 * Draws a horizontal line across the full width of the draw area and can be passed where a
 * DrawScope lambda is expected.
 */
package registration.validate

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

internal class CanvasLineDrawer(
    val color: Color,
    val strokeWidth: Dp
) : (DrawScope) -> Unit {

    override fun invoke(canvasDrawScope: DrawScope) {
        canvasDrawScope.apply {
            val dashHeight = strokeWidth.toPx()
            val gapHeight = strokeWidth.toPx()

            // Both ends sit at half the stroke width in pixels, so the stroke's top edge lands on
            // y = 0. For example, 2.dp at density 2 gives a 4px stroke centred at y = 2.
            drawLine(
                color = color,
                start = Offset(x = 0f, y = dashHeight / 2),
                end = Offset(x = size.width, y = gapHeight / 2),
                strokeWidth = strokeWidth.toPx()
            )
        }
    }
}

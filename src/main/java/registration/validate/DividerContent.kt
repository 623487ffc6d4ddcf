/*
 * Forwards thickness, color and modifier to RenderDivider. As a RowScope extension, it can only be
 * called inside a Row.
 */
package registration.validate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
internal fun androidx.compose.foundation.layout.RowScope.DividerContent(
    thickness: Dp,
    color: Color,
    modifier: Modifier
) {
    RenderDivider(modifier = modifier, color = color, thickness = thickness)
}

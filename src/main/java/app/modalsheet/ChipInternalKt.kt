/*
 * Renders a Material 3 Switch as a display-only selection indicator: onCheckedChange is null, so
 * the switch cannot toggle itself and only the caller's selected flag moves it. When selected or
 * expanded, the thumb carries a check or close icon tinted from the same SwitchColors given to the
 * switch, so icon and track share one palette.
 */
package app.modalsheet

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ChipInternal(
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    expanded: Boolean = false,
    colors: SwitchColors = SwitchDefaults.colors(),
    interactions: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    Switch(
        checked = selected,
        onCheckedChange = null,
        modifier = modifier,
        // 選択中、または expanded 指定時のみつまみにアイコンを表示
        thumbContent = if (selected || expanded) {
            {
                // Selected always gives Check whatever expanded is, and expanded without selected
                // gives Close.
                Icon(
                    imageVector = if (selected) Icons.Filled.Check else Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.size(SwitchDefaults.IconSize),
                    tint = when {
                        // Disabled cases are tested first, so a disabled selected switch takes
                        // disabledCheckedIconColor rather than checkedIconColor.
                        !enabled && selected -> colors.disabledCheckedIconColor
                        !enabled -> colors.disabledUncheckedIconColor
                        selected -> colors.checkedIconColor
                        else -> colors.uncheckedIconColor
                    },
                )
            }
        } else {
            null
        },
        enabled = enabled,
        colors = colors,
        interactionSource = interactions,
    )
}

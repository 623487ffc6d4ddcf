/*
 * Builds two section layouts, each a column painted with the theme surface color on a rectangle
 * and topped by a horizontal divider. clickableSection places the caller's content inside a large
 * primary pill button. actionRow puts caller content on the left and a large tertiary pill button
 * on the right. In both, the inner element animates size changes with a 500 ms tween, and spacing
 * comes from appDimensions on each composition.
 */
package app.modalsheet

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import dimens.appDimens as appDimensions

object ComposeSections {
    /**
     * selected drives both the button's checked state and the click handler below, while enabled
     * is passed on separately, so a selected section can still look enabled.
     */
    @Composable
    public fun clickableSection(
        modifier: Modifier,
        enabled: Boolean = true,
        selected: Boolean = false,
        onClick: () -> Unit,
        content: @Composable RowScope.() -> Unit,
    ) {
        Column(
            modifier = modifier.background(MaterialTheme.colorScheme.surface, RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HorizontalDivider()
            // The caller's modifier is applied only to the column; the button uses its own
            // modifier chain.
            PrimaryPillButton(
                modifier = Modifier.animateContentSize(
                    animationSpec = tween(
                        500
                    )
                ).padding(appDimensions().contentPadding),
                checked = selected,
                // an already selected section is not clickable
                onClick = if (selected) ({}) else onClick,
                size = PillButtonSize.Large,
                enabled = enabled,
            content = content
            )
        }
    }

    /**
     * Unlike clickableSection, onClick reaches the trailing button even when selected, so a
     * checked button stays clickable. The row uses itemSpacing both as its vertical padding and as
     * the gap between the leading slot and the button.
     */
    @Composable
    public fun actionRow(
        modifier: Modifier,
        enabled: Boolean,
        selected: Boolean,
        onClick: () -> Unit,
        leading: @Composable BoxScope.() -> Unit,
        trailing: @Composable RowScope.() -> Unit,
    ) {
        Column(
            modifier = modifier.background(MaterialTheme.colorScheme.surface, RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HorizontalDivider()
            // The caller's modifier is applied only to the column; the row uses its own
            // modifier chain.
            Row(
                modifier = Modifier.animateContentSize(
                    animationSpec = tween(
                        500
                    )
                ).padding(
                    horizontal = appDimensions().contentPadding,
                    vertical = appDimensions().itemSpacing
                ),
                horizontalArrangement = Arrangement.spacedBy(appDimensions().itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, true) gives the leading slot all the width left after the button and
                // the spacing, so the button keeps its own size and sits at the end of the row.
                Box(modifier = Modifier.weight(1f, true)) {
                    leading()
                }
                TertiaryPillButton(
                    checked = selected,
                    onClick = onClick,
                    size = PillButtonSize.Large,
                    enabled = enabled,
                    content = trailing,
                )
            }
        }
    }
}

/*
 * Draws a rounded, bordered, clickable box that centers its content and gives it the labelLarge
 * text style. The content comes from GuestComposables.contentLambda, not from a parameter.
 * Clipping to the theme's medium shape comes first, so the rectangular background stays inside the
 * rounded outline.
 */
package app.modalsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.guest.GuestComposables
import theme.ButtonBackgroundColor
import theme.ButtonBorderColor
import ui.theme.Typography
import dimens.appDimens as dimensions

/**
 * The default interaction source is remembered per call site; pass a shared one to observe presses
 * from outside.
 */
@Composable
fun BorderedButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Order matters: clickable sits after clip, so the ripple is bounded by the shape, and before
    // padding, so taps on the padded margin also count.
    Box(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .border(1.dp, ButtonBorderColor, MaterialTheme.shapes.medium)
            .background(ButtonBackgroundColor, RectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
            .padding(dimensions().buttonPadding),
        contentAlignment = Alignment.Center
    ) {
        ProvideTextStyle(Typography.labelLarge) {
            GuestComposables.contentLambda()
        }
    }
}

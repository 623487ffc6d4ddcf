/*
 * Builds pill-shaped Surface buttons in three variants that share one implementation.
 * PrimaryButton, SecondaryButton and TertiaryButton only fix the variant and default colors and
 * forward every argument to ThemedButton. ThemedButton picks enabled or disabled colors, widens
 * Large non-tertiary buttons and lays the content out in a vertically centered Row.
 */
package app.modalsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.thenIf

@Composable
fun ThemedButton(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    variant: ButtonVariant,
    colors: ButtonColors? = null,
    size: ButtonSize,
    enabled: Boolean,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    interactionSource: MutableInteractionSource,
    content: @Composable () -> Unit
) {
    // The fallback by variant only applies when ThemedButton is called directly with null colors;
    // the three wrappers always pass a non-null ButtonColors.
    val actualColors = colors ?: when (variant) {
        ButtonVariant.Primary   -> ThemeColors.lightColors()
        ButtonVariant.Secondary -> ThemeColors.darkColors()
        ButtonVariant.Tertiary  -> ThemeColors.disabledColors()
    }

    // Each color depends on enabled alone; a button disabled only because onClick is null still
    // gets the enabled colors.
    val contentColor = rememberUpdatedState(
        if (enabled) actualColors.contentColor else actualColors.disabledContentColor
    )
    val containerColor = rememberUpdatedState(
        if (enabled) actualColors.containerColor else actualColors.disabledContainerColor
    )
    val borderColor = rememberUpdatedState(
        if (enabled) actualColors.borderColor else actualColors.disabledBorderColor
    )

    // The empty lambda only satisfies Surface's non-null onClick and never runs, because enabled
    // is then false. Content alpha is forced to 1, so a translucent content color draws opaque; a
    // null border color draws no border.
    Surface(
        onClick = onClick ?: {},
        modifier = modifier.thenIf(size == ButtonSize.Large && variant != ButtonVariant.Tertiary) { fillMaxWidth() },
        // Without a click handler the button is shown disabled
        enabled = enabled && onClick != null,
        shape = CircleShape,
        color = containerColor.value,
        contentColor = contentColor.value.copy(alpha = 1f),
        border = borderColor.value?.let { BorderStroke(1.dp, it) },
        interactionSource = interactionSource
    ) {
        Row(
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}

/**
 * Defaults to Large size, so it fills the width unless a smaller size is given.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier,
    onClick: () -> Unit,
    size: ButtonSize = ButtonSize.Large,
    colors: ButtonColors = ThemeColors.lightColors(),
    enabled: Boolean = true,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit
) = ThemedButton(
    modifier, onClick, ButtonVariant.Primary, colors, size, enabled, horizontalArrangement, interactionSource, content
)

@Composable
fun SecondaryButton(
    modifier: Modifier,
    onClick: () -> Unit,
    size: ButtonSize,
    colors: ButtonColors = ThemeColors.darkColors(),
    enabled: Boolean = true,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit
) = ThemedButton(
    modifier, onClick, ButtonVariant.Secondary, colors, size, enabled, horizontalArrangement, interactionSource, content
)

/**
 * Unlike the other two, its modifier defaults to Modifier, and even at Large size it is never
 * stretched to full width.
 */
@Composable
fun TertiaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    size: ButtonSize,
    colors: ButtonColors = ThemeColors.disabledColors(),
    enabled: Boolean = true,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit
) = ThemedButton(
    modifier, onClick, ButtonVariant.Tertiary, colors, size, enabled, horizontalArrangement, interactionSource, content
)

package app.modalsheet

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.thenIf

enum class PillButtonStyle { Primary, Tertiary }

enum class PillButtonSize { Small, Large }

/** The pill-shaped button under the app's pill buttons: filled for Primary, text-only for Tertiary; Large fills the width. */
@Composable
fun BasePillButton(
    modifier: Modifier,
    onClick: () -> Unit,
    style: PillButtonStyle,
    size: PillButtonSize,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.thenIf(size == PillButtonSize.Large) { fillMaxWidth() },
        enabled = enabled,
        colors = if (style == PillButtonStyle.Primary) ButtonDefaults.buttonColors() else ButtonDefaults.textButtonColors(),
        interactionSource = interactionSource,
        content = content,
    )
}

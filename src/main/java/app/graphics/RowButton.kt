package app.graphics

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A full-width clickable row: its content, then an optional trailing slot; dimmed when disabled. */
@Composable
fun RowButton(
    modifier: Modifier = Modifier,
    trailing: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .alpha(if (enabled) 1f else 0.4f)
            .padding(vertical = 12.dp, horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.weight(1f)) { content() }
        trailing?.invoke()
    }
}

/** A dot that is green when on and grey when off; faded when its setting cannot be changed. */
@Composable
fun StatusIndicator(isOn: Boolean, enabled: Boolean = true) {
    val color = if (isOn) Color(0xFF2E7D32) else MaterialTheme.colorScheme.outline
    CompositionLocalProvider(LocalContentColor provides color) {
        Box(Modifier.size(12.dp).alpha(if (enabled) 1f else 0.4f).background(color, CircleShape))
    }
}

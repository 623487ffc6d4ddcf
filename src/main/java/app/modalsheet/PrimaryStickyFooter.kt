package app.modalsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The screen's main button, pinned at the bottom; it shows a spinner instead of its label while loading. */
@Composable
fun PrimaryStickyFooter(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    icon: (@Composable () -> Unit)? = null,
    content: @Composable RowScope.() -> Unit = {},
) {
    Surface(shadowElevation = 4.dp) {
        Button(onClick = onClick, enabled = enabled && !isLoading, modifier = modifier.fillMaxWidth().padding(16.dp)) {
            if (isLoading) CircularProgressIndicator(Modifier.size(20.dp)) else {
                icon?.invoke()
                content()
            }
        }
    }
}

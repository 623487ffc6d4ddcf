/*
 * Places a reload icon button in a top bar row; tapping it sends ScreenAction.Reload to
 * onBackClick.
 */
package app.maintenance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun RowScope.TopAppBarContent(
    onBackClick: (ScreenAction) -> Unit,
)
{
    // Keying on onBackClick keeps the same lambda across recompositions until the callback
    // changes.
    val clickAction = remember(onBackClick) {
        { onBackClick(ScreenAction.Reload) }
    }
    IconButton(
        onClick = clickAction,
    ) {
        IconTextContent()
    }
}

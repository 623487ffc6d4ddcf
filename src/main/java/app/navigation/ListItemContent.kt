/*
 * Draws one update as a full-width clickable card; a click writes its index into the shared
 * selection state, which opens the detail sheet.
 */
package app.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.update.Update

@Composable
fun LazyItemScope.ListItemContent(items: List<Update>, store: MutableIntState, index: Int) {
    val item = items[index]
    // The click action is remembered per index, so it is rebuilt only when the index changes.
    OutlinedCard(
        modifier = Modifier
            .fillParentMaxWidth()
            .clickable(onClick = remember(index) { SelectItemAction(index, store) }),
    ) {
        OutlinedCardContent(item)
    }
}

/*
 * Shows a scrolling list of notice types as full-width rows, each with a radio button that is
 * marked when the item equals selectedItem; tapping a row calls onClick with that item.
 */
package app.tordalor

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.config.service.NoticeType

@Composable
fun ListContent(
    modifier: Modifier,
    selectedItem: NoticeType,
    items: List<NoticeType>,
    onClick: (NoticeType) -> Unit,
) {
    LazyColumn(modifier = modifier) {
        // remember keyed on onClick and item keeps each row's click lambda across recompositions
        // until either of them changes.
        items(items) { item ->
            Row(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .minimumInteractiveComponentSize()
                    .clickable(onClick = remember(onClick, item) {
                        { onClick(item) }
                    }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Crossfade animates between the unselected and selected button, and the button's
                // null onClick leaves all taps to the row.
                Crossfade(targetState = item == selectedItem, label = "selected") { selected ->
                    RadioButton(
                        selected = selected,
                        onClick = null
                    )
                }
                Text(text = item.name)
            }
        }
    }
}

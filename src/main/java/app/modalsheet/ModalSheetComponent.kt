package app.modalsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Kind of entry in a modal sheet; it picks the leading icon. */
enum class ModalSheetType { PHONE, INFO }

/** One entry of a modal sheet: an icon for its type and its title. */
@Composable
fun ModalSheetComponent(title: String, type: ModalSheetType, modifier: Modifier = Modifier) {
    Row(modifier.padding(vertical = 8.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        Icon(if (type == ModalSheetType.PHONE) Icons.Filled.Phone else Icons.Filled.Info, contentDescription = null)
        Text(text = title)
    }
}

package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Modal sheet sizes: the header style follows the device class. */
enum class ModalSheetSize { PHONE, TABLET }

/** The header line of a modal sheet. */
@Composable
fun ModalSheet(header: String, modalSheetSize: ModalSheetSize, modifier: Modifier = Modifier) {
    Text(
        text = header,
        modifier = modifier,
        style = if (modalSheetSize == ModalSheetSize.PHONE) MaterialTheme.typography.titleMedium else MaterialTheme.typography.titleLarge,
    )
}

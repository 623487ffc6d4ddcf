package app.maintenance

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.modalsheet.ModalSheetComponent
import app.modalsheet.ModalSheetType
import app.ui.SeparatorLine

@Composable
fun ContactUsContent()
{
    // Two phone entries with a separator line between them. Text from fixed resource ids sits
    // under the first entry.
    ModalSheetComponent(
        title = stringResource(id = 2132018447),
        type = ModalSheetType.PHONE,
    )
    Text(
        text = stringResource(id = 2132018444),
    )
    SeparatorLine()
    ModalSheetComponent(
        title = stringResource(id = 2132018449),
        type = ModalSheetType.PHONE,
    )
}

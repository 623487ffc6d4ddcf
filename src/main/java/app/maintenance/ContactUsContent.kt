/*
 * Shows the maintenance contact details in this order: a phone entry, the contact hours text, a
 * separator line and an emergency phone entry. Both entries use ModalSheetType.PHONE and differ
 * only in their title string.
 */
package app.maintenance

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.modalsheet.ModalSheetComponent
import app.modalsheet.ModalSheetType
import app.ui.SeparatorLine
import com.draratix.mobile.R

@Composable
fun ContactUsContent()
{
    ModalSheetComponent(
        title = stringResource(id = R.string.maintenance_contact_phone_title),
        type = ModalSheetType.PHONE,
    )
    Text(
        text = stringResource(id = R.string.maintenance_contact_hours),
    )
    SeparatorLine()
    ModalSheetComponent(
        title = stringResource(id = R.string.maintenance_contact_emergency_title),
        type = ModalSheetType.PHONE,
    )
}

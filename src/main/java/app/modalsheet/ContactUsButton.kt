package app.modalsheet

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draratix.mobile.R

/** Top-bar action that opens contact us. */
@Composable
fun ContactUsButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text = stringResource(R.string.contact_us))
    }
}

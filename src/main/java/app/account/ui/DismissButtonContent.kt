/*
 * Composes the dialog's close button, whose click sets the shared dialog flag to false.
 */
package app.account.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.draratix.mobile.R

class DismissButtonContent(private val showSheet: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Remembered without keys, so the action keeps the flag it was first built with.
        TextButton(onClick = remember { ResetStateAction(showSheet) }) { Text(stringResource(R.string.unauth_move_close)) }
    }
}

package app.outage.validate

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.billing.nav.CloseOutageAction
import app.modalsheet.titledSheet

/**
 * This renders the snackbar as a titled sheet whose button fires DialogEvent.Continue.
 */
class ActionDialogContent(private val viewModel: CloseOutageAction) :
    @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(it: SnackbarData) {
        val s = stringResource(2132019401)
        // The click lambda is keyed on viewModel, so it is rebuilt only when the view model
        // instance changes.
        val a = remember(viewModel) { { viewModel.onEvent(DialogEvent.Continue) } }
        titledSheet(text = s, onClick = a, snackbarData = it)
    }
}

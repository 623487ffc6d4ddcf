/*
 * Renders a titled sheet whose title comes from a string resource and whose click sends
 * DialogEvent.Continue to the held CloseOutageAction. The caller's top app bar scroll behavior is
 * passed straight through to the sheet.
 */
package app.outage.validate

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.billing.nav.CloseOutageAction
import app.modalsheet.titledSheet
import com.draratix.mobile.R

@OptIn(ExperimentalMaterial3Api::class)
class ActionDialogContent(private val viewModel: CloseOutageAction) :
    @Composable (TopAppBarScrollBehavior) -> Unit {
    @Composable
    override fun invoke(it: TopAppBarScrollBehavior) {
        val s = stringResource(R.string.guest_outage_title)
        // Keyed on viewModel, so the click lambda is rebuilt only when a different instance is
        // supplied and keeps its identity across recompositions.
        val a = remember(viewModel) { { viewModel.onEvent(DialogEvent.Continue) } }
        titledSheet(title = s, onClick = a, scrollBehavior = it)
    }
}

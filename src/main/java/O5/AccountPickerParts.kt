package O5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.modalsheet.PrimaryStickyFooter
import app.modalsheet.titledSheet
import com.draratix.mobile.R
import androidx.compose.material3.Text

/** The account picker's view state: the accounts found, the selected one's id, the error dialog and loading flags. */
data class OutageState(val accounts: List<app.outage.OutageState>, val selectedId: String, val showError: Boolean, val isLoading: Boolean) {
    val selectedAccount get() = accounts.firstOrNull { it.id == selectedId }

    companion object {
        val EMPTY = OutageState(emptyList(), "", false, false)
    }
}

sealed class AccountPickerEvent {
    data class AccountSelected(val id: String) : AccountPickerEvent()
    data object DismissDialog : AccountPickerEvent()
    data object Next : AccountPickerEvent()
    data object Back : AccountPickerEvent()
}

/** Back pops the picker; the other events go to the view model. */
class AccountPickerEventHandler(private val navController: NavController, private val viewModel: GuestOutageAccountPickerViewModel) : (AccountPickerEvent) -> Unit {
    override fun invoke(event: AccountPickerEvent) {
        if (event == AccountPickerEvent.Back) navController.popBackStack() else viewModel.onEvent(event)
    }
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun AccountPickerTopBar(singleAccount: Boolean, onEvent: (AccountPickerEvent) -> Unit) {
    titledSheet(title = stringResource(if (singleAccount) R.string.outage_picker_title_premise else R.string.outage_picker_title_account),
        onClick = { onEvent(AccountPickerEvent.Back) })
}

@Composable
fun AccountPickerBottomBar(viewState: OutageState, onEvent: (AccountPickerEvent) -> Unit) {
    PrimaryStickyFooter(onClick = { onEvent(AccountPickerEvent.Next) }, enabled = viewState.selectedAccount != null, isLoading = viewState.isLoading) {
        Text(stringResource(R.string.continue_button))
    }
}

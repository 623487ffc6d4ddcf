package accountselect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.nav.PopToPaymentRouteAction
import app.billing.nav.ProfileWebviewLauncher
import app.registration.RegistrationViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import response.AccountLookupResult
import ui.dimens.spacing

/** The accounts the validation found, and the one chosen (by aUID). */
data class RegistrationAccountPickerViewState(
    val accounts: List<AccountLookupResult> = emptyList(),
    val selectedAccount: AccountLookupResult? = null,
)

typealias HelpScreenState = RegistrationAccountPickerViewState

/** The registration account picker: reads and sets the selection in the registration state shared with the validate screen. */
class AccountSelectViewModel(private val registration: RegistrationViewModel) : ViewModel() {
    val uiState: StateFlow<RegistrationAccountPickerViewState> =
        combine(registration.lookupResults, registration.selectedLookupResult) { accounts, selected ->
            RegistrationAccountPickerViewState(accounts, selected)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, RegistrationAccountPickerViewState())

    fun submitAction(action: AccountSelectAction) {
        if (action is AccountSelectAction.SelectAccount) registration.query.value = action.aUID
    }

    /** Back and Continue leave the screen; a selection is kept. */
    fun onEvent(action: AccountSelectAction, pop: PopToPaymentRouteAction, launcher: ProfileWebviewLauncher) = when (action) {
        AccountSelectAction.NavigateUp -> pop()
        AccountSelectAction.Continue -> launcher(uiState.value.selectedAccount)
        else -> submitAction(action)
    }
}

/** The full-width button at the foot of the screen. */
@Composable
fun BottomActionButton(enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) =
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().padding(spacing.medium), content = content)

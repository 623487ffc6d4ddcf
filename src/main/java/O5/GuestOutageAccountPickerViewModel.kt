/*
 * Builds the account picker's state for a guest outage report and applies the picker's events. It
 * merges the shared guest outage view model's outages and query with a local error flag into one
 * OutageState. Selecting an account writes to that shared query, so the selection survives in the
 * guest outage view model. The screen may replace the navigation action given at creation through
 * the mutable account property.
 */
package O5

import app.ui.outage.GuestOutageViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.outage.OutageRepositoryWrapper as AccountRepository
import app.billing.nav.UnauthenticatedOutageAction

class GuestOutageAccountPickerViewModel(
    private val guestOutageViewModel: GuestOutageViewModel,
    private val accountRepository: AccountRepository,
    var account: UnauthenticatedOutageAction
) : ViewModel() {

    /**
     * The screen's hiltViewModel call passes its outage action in through create.
     */
    interface Factory {
        fun create(navController: UnauthenticatedOutageAction): GuestOutageAccountPickerViewModel
    }

    private val outageRepository = guestOutageViewModel.outages
    private val loadingState = MutableStateFlow(false)
    private val errorState = MutableStateFlow(false)

    /**
     * combine emits once every source has a value; until then, and before any subscriber, screens
     * read OutageState.EMPTY. WhileSubscribed(5_000) keeps the upstream alive for five seconds
     * after the last collector leaves, so a brief recreation keeps the state.
     */
    val state: StateFlow<OutageState> =
        combine(
            outageRepository,
            guestOutageViewModel.query,
            loadingState,
            errorState
        ) { selected, accounts, loading, error ->
            OutageState(selected, accounts, error, loading)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), OutageState.EMPTY)

    /** The picker's events: a row selects its account; Next goes on with the selection or shows the error. */
    fun onEvent(event: AccountPickerEvent) {
        when (event) {
            is AccountPickerEvent.AccountSelected -> guestOutageViewModel.query.value = event.id
            // Clearing the flag is what closes the error dialog, since the flag flows into the
            // combined state.
            AccountPickerEvent.DismissDialog -> errorState.value = false
            // Moves on only once the guest outage view model has a current status; otherwise it
            // raises the error flag and stays on this screen.
            AccountPickerEvent.Next -> if (guestOutageViewModel.currentOutageStatus.value != null) account.navigate() else errorState.value = true
            // Back needs no work in this view model.
            AccountPickerEvent.Back -> {}
        }
    }
}

package app.maintenance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AppViewModel
import app.state.StateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MaintenanceFullViewModel(
    appViewModel: AppViewModel,
    savedStateHandle: StateHandle?,
) : ViewModel() {

    /**
     * The first flow starts as true and is never updated here, so loading takes that value. The
     * message is null whenever the maintenance state is null.
     */
    val state: StateFlow<MaintenanceFullViewState> =
        combine(MutableStateFlow(true), appViewModel.maintenanceState) { active, result ->
            MaintenanceFullViewState(loading = active, message = result?.message)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = MaintenanceFullViewState.DEFAULT,
        )

    fun submitAction(action: ScreenAction) {
        viewModelScope.launch {
            when (action) {
                ScreenAction.ReloadAction -> {

                }
                ScreenAction.SkipAction -> {

                }
                ScreenAction.ContactUsAction -> {

                }
            }
        }
    }
}

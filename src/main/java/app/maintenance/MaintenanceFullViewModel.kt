/*
 * Holds the maintenance screen's state and carries out its actions. state combines a flow fixed at
 * true with AppViewModel's maintenanceState, copying each result's message into a view state.
 * Reload runs CheckMaintenanceUseCase and writes every successful non-null result back into
 * AppViewModel, which then flows into state again.
 */
package app.maintenance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AppViewModel
import domain.CheckMaintenanceUseCase
import app.account.TimedState
import usecase.FlowingUseCase.UiState
import usecase.UseCaseParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MaintenanceFullViewModel(
    private val appViewModel: AppViewModel,
    private val checkMaintenanceUseCase: CheckMaintenanceUseCase,
) : ViewModel() {

    /**
     * WhileSubscribed(5000) keeps the upstream alive for 5 seconds after the last collector
     * leaves, so a brief unsubscribe does not restart it. A null result gives a null message.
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
                ScreenAction.Reload -> checkMaintenanceUseCase.asFlow(UseCaseParams.None).collect {
                    // Loading or error states, and successes with a null value, leave the
                    // maintenance state unchanged.
                    if (it is UiState.SuccessState && it.value != null) {
                        appViewModel.updateMaintenance(TimedState.Maintenance(it.value))
                    }
                }
                ScreenAction.Skip -> {

                }
                ScreenAction.ContactUs -> {

                }
            }
        }
    }
}

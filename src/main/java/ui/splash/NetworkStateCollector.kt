/*
 * Turns each state from the maintenance check into splash view model flags: loading clears the
 * checked flag, success passes any maintenance info to the app view model and marks the check
 * done, and both error kinds raise the network error flag.
 */
package ui.splash

import app.account.TimedState
import kotlinx.coroutines.flow.FlowCollector
import response.MaintenanceResponse
import usecase.FlowingUseCase.UiState

class NetworkStateCollector(private val viewModel: SplashViewModel) : FlowCollector<UiState<MaintenanceResponse?>> {
    override suspend fun emit(value: UiState<MaintenanceResponse?>) {
        when (value) {
            UiState.LoadingState -> {
                viewModel.isNetworkChecked.value = false
            }
            is UiState.SuccessState -> {
                val maintenance: MaintenanceResponse? = value.value
                // A null success value means no maintenance, but the check still counts as done.
                if (maintenance != null) {
                    viewModel.appViewModel.updateMaintenance(TimedState.Maintenance(maintenance))
                }
                viewModel.isNetworkChecked.value = true
            }
            UiState.NetworkErrorState -> {
                viewModel.isNetworkError.value = true
            }
            is UiState.ErrorState -> {
                viewModel.isNetworkError.value = true
            }
        }
    }

}

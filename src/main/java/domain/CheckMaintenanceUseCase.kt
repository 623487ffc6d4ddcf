package domain

import app.network.result.Result
import app.repository.AuthenticationRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import response.MaintenanceResponse
import usecase.FlowingUseCase.UiState
import usecase.UseCaseParams

/** Splash maintenance check: loading, then the server's maintenance flags (config/maintenance). */
class CheckMaintenanceUseCase(private val repository: AuthenticationRepositoryImpl) {
    fun asFlow(params: UseCaseParams): Flow<UiState<MaintenanceResponse?>> = flow {
        emit(UiState.LoadingState)
        emit(repository.getMaintenanceStatus().toUiState())
    }
}

/** A network result as a UI state; a result still loading means no answer came. */
internal fun <T> Result<T>.toUiState(): UiState<T?> = when (this) {
    is Result.Success -> UiState.SuccessState(value)
    is Result.GenericError -> UiState.ErrorState(error ?: com.draratix.mobile.domain.network.ServiceError())
    Result.Loading -> UiState.NetworkErrorState
}

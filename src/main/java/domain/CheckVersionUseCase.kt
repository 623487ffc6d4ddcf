package domain

import app.repository.AuthenticationRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import response.VersionResponse
import usecase.FlowingUseCase.UiState
import usecase.UseCaseParams

/** Splash minimum-version check: loading, then the server's minimum version (config/versions). */
class CheckVersionUseCase(private val repository: AuthenticationRepositoryImpl) {
    fun asFlow(params: UseCaseParams): Flow<UiState<VersionResponse?>> = flow {
        emit(UiState.LoadingState)
        emit(repository.getMinVersion().toUiState())
    }
}

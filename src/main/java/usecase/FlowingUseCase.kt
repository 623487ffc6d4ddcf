/*
 * Turns a use case's suspending run into a Flow of UI states. invoke emits LoadingState, then the
 * result of run with caching off, and catches any exception into an ErrorState. Both asFlow
 * functions delegate to that invoke. toUiState maps network results onto the same states.
 */
package usecase

import com.draratix.mobile.domain.network.ServiceError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

abstract class FlowingUseCase<in Parameters : SuspendUseCase.Params, out Result> {

    protected abstract suspend fun run(params: Parameters, useCache: Boolean): UiState<Result>

    fun asFlow(params: Parameters): Flow<UiState<Result>> = invoke(params)

    companion object {
        // A GenericError with a null error gets a new ServiceError, so ErrorState always holds a
        // non-null value.
        fun <T> app.network.result.Result<T>.toUiState(): UiState<T> {
            return when (this) {
                is app.network.result.Result.Success -> @Suppress("UNCHECKED_CAST") UiState.SuccessState(value as T)
                is app.network.result.Result.GenericError -> UiState.ErrorState(error ?: ServiceError())
                app.network.result.Result.Loading -> UiState.NetworkErrorState
            }
        }

        fun <P : SuspendUseCase.Params, R> asFlow(useCase: FlowingUseCase<P, R>, request: P) = useCase.asFlow(request)

        operator fun <P : SuspendUseCase.Params, R> FlowingUseCase<P, R>.invoke(
            params: P
        ): Flow<UiState<R>> {
            // catch only sees exceptions from upstream. A failure in run after LoadingState
            // therefore ends the flow with an ErrorState instead of reaching the collector.
            return flow {
                emit(UiState.LoadingState)
                emit(run(params, useCache = false))
            }.catch { emit(UiState.ErrorState(ServiceError(it))) }
        }
    }

    sealed class UiState<out T> {

        data object LoadingState : UiState<Nothing>()

        data object NetworkErrorState : UiState<Nothing>()

        data class ErrorState(val error: ServiceError): UiState<Nothing>()

        data class SuccessState<T>(val value: T): UiState<T>()
    }
}

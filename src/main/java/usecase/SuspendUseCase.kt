/*
 * Defines use cases whose run suspends and returns a single SuspendState. execute calls run with
 * caching off, and toSuspendState maps network results onto loading, error and success states.
 */
package usecase

import com.draratix.mobile.domain.network.ServiceError

abstract class SuspendUseCase<in Parameters : SuspendUseCase.Params, out Result> {

    protected abstract suspend fun run(params: Parameters, useCache: Boolean): SuspendState<Result>

    interface Params

    object DefaultParams: Params

    sealed class SuspendState<out T> {
        object LoadingState : SuspendState<Nothing>()

        data class ErrorState @JvmOverloads constructor(val error: ServiceError? = null): SuspendState<Nothing>()

        data class SuccessState<T>(val value: T): SuspendState<T>()
    }

    companion object {
        fun <T> app.network.result.Result<T>.toSuspendState(): SuspendState<T> {
            return when (this) {
                is app.network.result.Result.Success -> @Suppress("UNCHECKED_CAST") SuspendState.SuccessState(value as T)
                is app.network.result.Result.GenericError -> SuspendState.ErrorState(error)
                app.network.result.Result.Loading -> SuspendState.LoadingState
            }
        }

        /**
         * run is protected, so outside callers go through execute, which always passes useCache =
         * false.
         */
        suspend fun <P : Params, R> SuspendUseCase<P, R>.execute(
            params: P
        ): SuspendState<R> {
            return run(params, useCache = false)
        }
    }
}

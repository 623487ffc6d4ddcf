package usecase

/** Runs [block] on a successful value; loading and error states are passed through unchanged. */
suspend fun <T, R> SuspendUseCase.SuspendState<T>.collectResult(block: suspend (value: T) -> SuspendUseCase.SuspendState<R>): SuspendUseCase.SuspendState<R> {
    // The error is returned as is, since its type carries no value parameter.
    return when (this) {
        SuspendUseCase.SuspendState.LoadingState -> SuspendUseCase.SuspendState.LoadingState
        is SuspendUseCase.SuspendState.ErrorState -> this
        is SuspendUseCase.SuspendState.SuccessState<T> -> block(this.value)
    }
}

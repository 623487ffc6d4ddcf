package usecase

/** Parameters of use cases that take none. */
sealed class UseCaseParams {
    data object None : UseCaseParams()
}

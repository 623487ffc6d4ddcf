package account.usecase

import app.repository.AccountRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecase.FlowingUseCase
import usecase.SuspendUseCase
import usecase.UseCaseState

/**
 * Confirms a registration by verifying its guid through the repository.
 */
class ConfirmRegistrationUseCase constructor(
    val repository: AccountRepositoryImpl,
) : FlowingUseCase<ConfirmRegistrationUseCase.Params, Boolean>() {

    /**
     * forceRefresh is ignored, and verification always runs on the IO dispatcher.
     */
    override suspend fun run(params: Params, forceRefresh: Boolean): UseCaseState<Boolean> =
        withContext(Dispatchers.IO) {
            repository.verifyGuid(params.guid).toUiState()
        }

    data class Params(
        val guid: String,
    ) : SuspendUseCase.UseCaseParams
}

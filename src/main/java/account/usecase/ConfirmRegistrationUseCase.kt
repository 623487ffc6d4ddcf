/*
 * Confirms a registration by sending the guid to the repository's verifyGuid on the IO dispatcher
 * and turning that result into a UiState of Boolean through toUiState.
 */
package account.usecase

import app.repository.RegistrationRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecase.FlowingUseCase
import usecase.SuspendUseCase

class ConfirmRegistrationUseCase constructor(
    val repository: RegistrationRepositoryImpl,
) : FlowingUseCase<ConfirmRegistrationUseCase.Params, Boolean>() {

    override suspend fun run(params: Params, forceRefresh: Boolean): UiState<Boolean> =
        withContext(Dispatchers.IO) {
            repository.verifyGuid(params.guid).toUiState()
        }

    data class Params(
        val guid: String,
    ) : SuspendUseCase.Params
}

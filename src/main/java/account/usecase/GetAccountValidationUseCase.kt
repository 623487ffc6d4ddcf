package account.usecase

import app.repository.AccountRepositoryImpl
import model.validation.AccountDetails
import usecase.FlowingUseCase
import usecase.SuspendUseCase

/**
 * Validates an account by one of three credential pairs and maps the repository result to a UI
 * state.
 */
class GetAccountValidationUseCase(private val repository: AccountRepositoryImpl) :
    FlowingUseCase<GetAccountValidationUseCase.AccountValidationParams, AccountDetails>() {

    /**
     * forceRefresh is ignored; every call validates again through the repository.
     */
    override suspend fun run(parameters: AccountValidationParams, forceRefresh: Boolean) = doWork(parameters)

    /**
     * The when is exhaustive over the sealed params, so adding a variant forces a new branch here.
     */
    suspend fun doWork(params: AccountValidationParams) = toUiState(when(params) {
        is AccountValidationParams.ByAccountSSN ->
            repository.validateAccount(accountIdentifier = params.accountNumber, ssn = params.ssn)

        is AccountValidationParams.ByAccountZip ->
            repository.validateAccount(accountIdentifier = params.accountNumber, zipCode = params.zip)

        is AccountValidationParams.ByPhoneSSN ->
            repository.validateAccount(phoneNumber = params.phoneNumber, ssn = params.ssn)
    })

    sealed class AccountValidationParams: SuspendUseCase.Params {
        data class ByAccountSSN(val accountNumber: String, val ssn: String) : AccountValidationParams()
        data class ByAccountZip(val accountNumber: String, val zip: String) : AccountValidationParams()
        data class ByPhoneSSN(val phoneNumber: String, val ssn: String) : AccountValidationParams()
    }
}

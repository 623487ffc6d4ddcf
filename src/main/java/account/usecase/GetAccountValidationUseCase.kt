/*
 * Validates an account through the registration repository with one of three credential pairs,
 * chosen by the AccountValidationParams variant the caller builds; doWork maps that variant onto a
 * single validateAccount call and converts the result with toUiState.
 */
package account.usecase

import app.repository.RegistrationRepositoryImpl
import response.AccountDetails
import usecase.FlowingUseCase
import usecase.SuspendUseCase

class GetAccountValidationUseCase(private val repository: RegistrationRepositoryImpl) :
    FlowingUseCase<GetAccountValidationUseCase.AccountValidationParams, AccountDetails?>() {

    /**
     * forceRefresh is not passed on, so every run reaches the repository the same way.
     */
    override suspend fun run(parameters: AccountValidationParams, forceRefresh: Boolean) = doWork(parameters)

    /**
     * The when covers every subclass of the sealed class, so a new variant fails to compile here
     * until it gets a branch; each branch sends its own two values and empty strings for the other
     * two fields.
     */
    suspend fun doWork(params: AccountValidationParams) = when(params) {
        is AccountValidationParams.ByAccountSSN ->
            repository.validateAccount(accountNum = params.accountNumber, phone = "", identifier = params.ssn, zipCode = "")

        is AccountValidationParams.ByAccountZip ->
            repository.validateAccount(accountNum = params.accountNumber, phone = "", identifier = "", zipCode = params.zip)

        is AccountValidationParams.ByPhoneSSN ->
            repository.validateAccount(accountNum = "", phone = params.phoneNumber, identifier = params.ssn, zipCode = "")
    }.toUiState()

    sealed class AccountValidationParams: SuspendUseCase.Params {
        data class ByAccountSSN(val accountNumber: String, val ssn: String) : AccountValidationParams()
        data class ByAccountZip(val accountNumber: String, val zip: String) : AccountValidationParams()
        data class ByPhoneSSN(val phoneNumber: String, val ssn: String) : AccountValidationParams()
    }
}

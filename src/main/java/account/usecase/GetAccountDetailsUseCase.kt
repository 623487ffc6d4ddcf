/*
 * Loads one account's details for the requested sections and maps the repository Result onto a
 * SuspendState. A success is kept only when its account number matches the one on the session
 * cache's current flag. Otherwise it becomes an FN-ACCT-NOTFOUND error.
 */
package account.usecase

import app.config.service.Brand
import app.network.result.Result
import app.repository.AccountRepositoryImpl2
import app.util.isSpecialProvider
import app.settings.SessionCache
import app.settings.AccountDetails
import app.settings.AccountSection
import com.draratix.mobile.domain.network.ServiceError
import usecase.SuspendUseCase.SuspendState
import usecase.SuspendUseCase
import java.util.EnumSet

class GetAccountDetailsUseCase(
    private val accountRepository: AccountRepositoryImpl2,
    private val userManager: SessionCache,
) : SuspendUseCase<GetAccountDetailsUseCase.Params, AccountDetails?>() {

    override suspend fun run(params: Params, forceRefresh: Boolean): SuspendState<AccountDetails?> =
        fetchAccountDetails(params)

    suspend fun fetchAccountDetails(params: Params): SuspendState<AccountDetails?> {
        // This adds Budget to the caller's own EnumSet, so it stays in params.parts after the
        // call. Adding it a second time changes nothing.
        if (Brand.OPCO.isSpecialProvider()) params.parts.add(AccountSection.Budget)
        return when (val result = accountRepository.getAccountDetails(params.accountNumber, params.parts)) {
            is Result.GenericError -> SuspendState.ErrorState(result.error)
            Result.Loading -> SuspendState.LoadingState
            is Result.Success -> {
                val existing = userManager.getFlag()
                // If both getFlag() and the fetched value are null, the two null account numbers
                // compare equal, and a success holding null is returned.
                if (existing?.accountNumber == result.value?.accountNumber) {
                    SuspendState.SuccessState(result.value)
                } else {
                    SuspendState.ErrorState(ServiceError("FN-ACCT-NOTFOUND"))
                }
            }
        }
    }

    data class Params(val accountNumber: String, val parts: EnumSet<AccountSection>) : SuspendUseCase.Params
}

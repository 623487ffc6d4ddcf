/*
 * Returns all accounts from the session cache's cachedFlags when it is non-empty and no refresh is
 * forced. Otherwise it fetches the accounts from the repository and keys them by account number.
 * It then stores that map with setFlags and returns the cache's values.
 */
package account.usecase

import app.network.result.Result
import app.network.result.ServiceErrorCode
import app.repository.AccountRepositoryImpl2
import app.settings.AccountDetails
import app.settings.SessionCache
import com.draratix.mobile.domain.network.ServiceError
import usecase.SuspendUseCase.SuspendState
import usecase.SuspendUseCase

class GetAccountListUseCase(
    private val accountRepository: AccountRepositoryImpl2,
    private val userManager: SessionCache,
) : SuspendUseCase<SuspendUseCase.DefaultParams, List<AccountDetails>>() {

    override suspend fun run(params: DefaultParams, forceRefresh: Boolean): SuspendState<List<AccountDetails>> =
        fetchAccountList(forceRefresh)

    suspend fun fetchAccountList(forceRefresh: Boolean): SuspendState<List<AccountDetails>> {
        if (!forceRefresh && userManager.cachedFlags.isNotEmpty()) {
            return SuspendState.SuccessState(userManager.cachedFlags.values.toList())
        }
        return when (val result = accountRepository.getAccounts()) {
            is Result.GenericError -> SuspendState.ErrorState(result.error)
            Result.Loading -> SuspendState.LoadingState
            is Result.Success -> {
                // associateBy keeps only the last account for a repeated account number, so three
                // fetched accounts sharing one number yield one entry. A null list returns a
                // TC_UNKNOWN error instead.
                val accountMap = result.value?.associateBy { it.accountNumber }
                    ?: return SuspendState.ErrorState(ServiceError(ServiceErrorCode.TC_UNKNOWN, ""))
                userManager.setFlags(accountMap)
                SuspendState.SuccessState(userManager.cachedFlags.values.toList())
            }
        }
    }
}

package app.repository

import app.network.NetworkManager
import app.network.result.Result
import app.settings.AccountDetails
import app.settings.AccountSection
import java.util.EnumSet
import kotlinx.coroutines.CoroutineDispatcher

/**
 * AccountRepositoryImpl's account calls with their answers mapped to the session's AccountDetails.
 */
class AccountRepositoryImpl2(defaultDispatcher: CoroutineDispatcher, networkManager: NetworkManager) {
    private val source = AccountRepositoryImpl(defaultDispatcher, networkManager)

    suspend fun getAccounts(): Result<List<AccountDetails>> = source.getAccountsList().map { list -> list.map(AccountDetails::from) }

    suspend fun getAccountDetails(accountNumber: String, parts: EnumSet<AccountSection>): Result<AccountDetails> =
        source.getAccountDetails(accountNumber, parts).map { entity ->
            // The budget and alert sections come in the same answer when they are asked for.
            AccountDetails.from(entity).apply {
                if (AccountSection.Budget in parts) budgetDetails = entity
                if (AccountSection.Alerts in parts) alertDetails = entity
            }
        }

    suspend fun getPayments(accountNumber: String) = source.getPayments(accountNumber)

    private fun <T, R> Result<T>.map(block: (T & Any) -> R): Result<R> = when (this) {
        is Result.Success -> Result.Success(value?.let(block))
        is Result.GenericError -> this
        Result.Loading -> Result.Loading
    }
}

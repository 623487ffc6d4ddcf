/*
 * Fetches payments, the account list and account details for an account by running each API
 * request through ApiCallHelper.call on the injected dispatcher. Each method returns whatever
 * ApiCallHelper.call returns.
 */
package app.repository

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.network.ApiCallHelper
import app.network.NetworkManager
import java.util.EnumSet
import app.settings.AccountSection

class AccountRepositoryImpl(private val defaultDispatcher: DispatcherProvider,
                            private val networkManager: NetworkManager)
{

    suspend fun getPayments(guid: String) = ApiCallHelper.call(defaultDispatcher) {
        networkManager.api().getPayments(guid)
    }

    suspend fun getAccountsList() = ApiCallHelper.call(defaultDispatcher) {
        networkManager.api().getAccounts()
    }

    suspend fun getAccountDetails(guid: String,
                                  categories: EnumSet<AccountSection>
                                  ) = ApiCallHelper.call(defaultDispatcher) {
        // The requested sections become positional flags, and the second and fourth flags are
        // always false. For example, {Summary, Alerts} sends guid, true, false, false, false,
        // true.
        networkManager.api().getAccountDetails(
            guid,
            categories.contains(AccountSection.Summary),
            false,
            categories.contains(AccountSection.Budget),
            false,
            categories.contains(AccountSection.Alerts)
        )
    }

}

/*
 * Produces the details of the selected account once the account list has been fetched: run asks
 * GetAccountListUseCase for the list, honouring forceRefresh, then hands off to
 * invokeSelectedAccount through collectResult.
 */
package account.usecase

import app.repository.AccountRepositoryImpl2
import app.repository.MeterRepositoryImpl
import app.settings.SessionCache
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import java.util.EnumSet
import kotlinx.coroutines.sync.Mutex
import logging.createLogger
import app.settings.AccountDetails
import app.settings.AccountSection
import usecase.SuspendUseCase
import usecase.SuspendUseCase.SuspendState as UiState
import usecase.collectResult

class GetSelectedAccountUseCase(
    internal val defaultDispatcher: DispatcherProvider,
    internal val getAccountUseCase: AccountRepositoryImpl2,
    internal val accountRepository: MeterRepositoryImpl,
    private val getAccountListUseCase: GetAccountListUseCase,
    internal val accountSelectionStore: GetAccountDetailsUseCase,
    internal val userManager: SessionCache
) : SuspendUseCase<GetSelectedAccountUseCase.Params, AccountDetails>() {

    /**
     * parts lists which AccountSection values to load; when omitted it is an empty set.
     */
    data class Params(
        val parts: EnumSet<AccountSection> = EnumSet.noneOf<AccountSection>(
            AccountSection::class.java
        )
    ) : SuspendUseCase.Params

    override suspend fun run(parameters: Params, forceRefresh: Boolean): UiState<AccountDetails> {
        // The list fetch is made before the selected account is resolved, and its result goes
        // through collectResult.
        return getAccountListUseCase.fetchAccountList(forceRefresh)
            .collectResult { invokeSelectedAccount(parameters.parts) }
    }

    /**
     * Companion members belong to the class, so every instance shares one logger and one mutex.
     */
    companion object {
        @JvmField
        val logger = createLogger()

        /** Held while the current account's sections are fetched and written. */
        val mutex = Mutex()
    }

}

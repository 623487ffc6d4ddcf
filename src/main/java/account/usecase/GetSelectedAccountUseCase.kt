package account.usecase

import app.repository.AccountRepositoryImpl2
import app.repository.MeterRepositoryImpl
import app.settings.SessionCache
import dispatch.DispatcherProvider
import java.util.EnumSet
import logging.createLogger
import model.account.AccountDetails
import usecase.SuspendUseCase
import usecase.SuspendUseCase.UiState
import usecase.collectResult

class GetSelectedAccountUseCase(
    private val defaultDispatcher: DispatcherProvider,
    private val getAccountUseCase: AccountRepositoryImpl2,
    private val accountRepository: MeterRepositoryImpl,
    private val getAccountListUseCase: GetAccountListUseCase,
    private val accountSelectionStore: GetAccountDetailsUseCase,
    private val userManager: SessionCache
) : SuspendUseCase<GetSelectedAccountUseCase.Params, AccountDetails>() {

    /**
     * An empty section set is the default, so callers that pass nothing request no extra sections.
     */
    data class Params(
        val parts: EnumSet<AccountDetails.AccountSection> = EnumSet.noneOf<AccountDetails.AccountSection>(
            AccountDetails.AccountSection::class.java
        )
    ) : SuspendUseCase.Params

    /**
     * The account list is loaded first and its result is handed to SelectedAccountWork, so a
     * failed list load never reaches the selection step.
     */
    override suspend fun run(parameters: Params, forceRefresh: Boolean): UiState<AccountDetails> {
        // forceRefresh is passed on to the list load, which lets the caller bypass cached
        // accounts.
        return getAccountListUseCase.run(SuspendUseCase.DefaultParams, forceRefresh)
            .collectResult(SelectedAccountWork(this, parameters))
    }

    companion object {
        private val logger = createLogger()
    }

}

package account.usecase

import app.network.StandInSession
import app.repository.AuthenticationRepositoryImpl
import app.repository.RegistrationRepositoryImpl
import app.network.result.ServiceErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.repository.AccountRepositoryImpl2
import app.settings.AccountSection
import java.util.EnumSet
import usecase.FlowingUseCase.Companion.invoke
import usecase.SuspendUseCase.SuspendState
import usecase.FlowingUseCase.UiState

@RunWith(RobolectricTestRunner::class)
class AccountUseCasesTest {
    private val session = StandInSession()
    private val registration get() = RegistrationRepositoryImpl(Dispatchers.IO, session.network)

    @After
    fun tearDown() = session.close()

    @Test
    fun tokenExchangeEmitsLoadingThenTheSignedInToken() = runBlocking {
        val (code, verifier) = session.authorize("sam")
        val useCase = TokenExchangeUseCase(AuthenticationRepositoryImpl(Dispatchers.IO, session.network, session.cache))
        val states = useCase(TokenExchangeUseCase.Params(code, verifier)).toList()
        assertEquals(UiState.LoadingState, states[0])
        assertEquals("5000002", (states[1] as UiState.SuccessState).value!!.customerNumber)
    }

    @Test
    fun registrationValidationFindsTheAccountByZip() = runBlocking {
        val states = GetAccountValidationUseCase(registration)(GetAccountValidationUseCase.AccountValidationParams.ByAccountZip("21000000001", "21801")).toList()
        val details = (states[1] as UiState.SuccessState).value!!
        assertEquals("21000000001", details.accounts[0].unmaskedAccountNumber)
        assertEquals("Sam Okafor", details.customerName)
    }

    @Test
    fun registrationValidationWithWrongZipIsNotVerified() = runBlocking {
        val states = GetAccountValidationUseCase(registration)(GetAccountValidationUseCase.AccountValidationParams.ByAccountZip("21000000001", "99999")).toList()
        assertEquals(ServiceErrorCode.NOT_VERIFIED, (states[1] as UiState.ErrorState).error.code)
    }

    @Test
    fun accountListAndSelectedAccountDetailsArriveAsSessionAccounts() = runBlocking {
        session.signIn()
        val repository = AccountRepositoryImpl2(Dispatchers.IO, session.network)
        val accounts = (GetAccountListUseCase(repository, session.cache).fetchAccountList(true) as SuspendState.SuccessState).value
        assertEquals(listOf("Home", "Beach house"), accounts.map { it.nickname })
        assertEquals("11000000001", session.prefs.getAccountId())
        val details = GetAccountDetailsUseCase(repository, session.cache)
            .fetchAccountDetails(GetAccountDetailsUseCase.Params("11000000001", EnumSet.of(AccountSection.Summary)))
        val account = (details as SuspendState.SuccessState).value!!
        assertEquals(142.37, account.amountDue!!, 0.001)
        assertEquals("Alex Rivera", account.customerName)
    }

    @Test
    fun detailsOfAnAccountOtherThanTheSelectedOneAreRefused() = runBlocking {
        session.signIn()
        val repository = AccountRepositoryImpl2(Dispatchers.IO, session.network)
        GetAccountListUseCase(repository, session.cache).fetchAccountList(true)
        val details = GetAccountDetailsUseCase(repository, session.cache)
            .fetchAccountDetails(GetAccountDetailsUseCase.Params("11000000002", EnumSet.noneOf(AccountSection::class.java)))
        assertEquals(ServiceErrorCode.ACCOUNT_NOT_FOUND, (details as SuspendState.ErrorState).error!!.code)
    }
}

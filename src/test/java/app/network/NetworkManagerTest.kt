package app.network

import app.binding.toDisplayError
import app.common.DisplayError
import app.network.result.Result
import app.network.result.ServiceErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkManagerTest {
    private val session = StandInSession()

    @After
    fun tearDown() = session.close()

    @Test
    fun signedInAccountListArrivesFromTheServer() = runBlocking {
        session.signIn()
        val result = ApiCallHelper.call(Dispatchers.IO) { session.network.api().getAccounts() }
        val accounts = (result as Result.Success).value!!
        assertEquals(listOf("11000000001", "11000000002"), accounts.map { it.accountNumber })
        assertEquals("Beach house", accounts[1].accountNickname)
    }

    @Test
    fun withoutTokenAuthCallIsUnauthorized() = runBlocking {
        val result = ApiCallHelper.call(Dispatchers.IO) { session.network.api().getAccounts() }
        assertEquals(ServiceErrorCode.UNAUTHORIZED, (result as Result.GenericError).error!!.code)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetried() = runBlocking {
        session.signIn()
        val oldToken = session.cache.getToken()
        session.server.store.expireAccessTokens()
        session.cache.setTokenExpiry(-1000)
        val result = ApiCallHelper.call(Dispatchers.IO) { session.network.api().getAccountDetails("11000000001", true, true, false, false, false) }
        assertEquals("11000000001", (result as Result.Success).value!!.accountNumber)
        assertTrue(session.cache.getToken() != null && session.cache.getToken() != oldToken)
    }

    @Test
    fun errorEnvelopeBecomesTheAppsError() = runBlocking {
        val result = ApiCallHelper.call(Dispatchers.IO) {
            session.network.api().validateAccount(mapOf("account_num" to "11000000001", "phone" to "0000000000", "identifier" to "", "zip_code" to ""))
        }
        val error = (result as Result.GenericError).error!!
        assertEquals(ServiceErrorCode.NOT_VERIFIED, error.code)
        assertEquals("The details do not match the account", error.description)
        assertEquals(DisplayError.Message("The details do not match the account"), error.toDisplayError())
    }

    @Test
    fun unknownAccountEnvelopeBecomesTheAppsLookupMessage() = runBlocking {
        val result = ApiCallHelper.call(Dispatchers.IO) { session.network.api().getOutageList(mapOf("account_number" to "9999999999")) }
        val error = (result as Result.GenericError).error!!
        assertEquals(ServiceErrorCode.ACCOUNT_NOT_FOUND, error.code)
        assertEquals(DisplayError.Resource(com.draratix.mobile.R.string.account_number_locate_error), error.toDisplayError())
    }
}

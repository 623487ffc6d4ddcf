package app.repository

import app.config.service.CustomerType
import app.network.StandInSession
import app.network.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthenticationRepositoryTest {
    private val session = StandInSession()
    private val repository get() = AuthenticationRepositoryImpl(Dispatchers.IO, session.network, session.cache)

    @After
    fun tearDown() = session.close()

    @Test
    fun signInCodeBecomesTokenWithProfileClaims() = runBlocking {
        val (code, verifier) = session.authorize("alex")
        val token = (repository.exchangeCodeForToken(code, verifier) as Result.Success).value!!
        assertEquals("5000001", token.customerNumber)
        assertEquals(CustomerType.Residential, token.accountType)
        assertTrue(token.isPrimary)
        assertFalse(token.isPasswordLocked)
    }

    @Test
    fun lockedProfileIsFlaggedWithoutToken() = runBlocking {
        val (code, verifier) = session.authorize("alex")
        session.server.store.byUsername("alex").locked = true // locked after the page gave its code
        val token = (repository.exchangeCodeForToken(code, verifier) as Result.Success).value!!
        assertNull(token.token)
        assertTrue(token.isPasswordLocked)
    }

    @Test
    fun wrongVerifierIsRefused() = runBlocking {
        val (code, _) = session.authorize("alex")
        assertTrue(repository.exchangeCodeForToken(code, "not-the-verifier") is Result.GenericError)
    }

    @Test
    fun maintenanceSwitchOnTheServerReachesTheApp() = runBlocking {
        session.server.store.maintenance["outage"] = true
        session.server.store.maintenanceMessage = "Outage map down"
        val status = (repository.getMaintenanceStatus() as Result.Success).value!!
        assertTrue(status.outageStatus)
        assertFalse(status.billStatus)
        assertEquals("Outage map down", status.message)
    }
}

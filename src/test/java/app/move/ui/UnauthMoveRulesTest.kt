package app.move.ui

import android.os.Looper
import app.config.service.ServiceConfig
import app.service.ResponseCallback
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.UnauthAccountDetailResponseEntity
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity
import app.service.ApiResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** The guest move's input rules and its lookups against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UnauthMoveRulesTest {
    private val server = StandInServer.start().also { System.setProperty(ServiceConfig.SERVER_URL_PROPERTY, it.baseUrl()) }
    private val repository = UnauthMoveRepository()

    @After
    fun tearDown() = server.stop()

    private fun await(call: (ResponseCallback<Any>) -> Unit): ApiResponse {
        var answer: ApiResponse? = null
        call(object : ResponseCallback<Any> { override fun onResult(result: ApiResponse) { answer = result } })
        val end = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return answer!!
    }

    @Test
    fun partlyTypedFieldsAreRefusedAndFullOrEmptyOnesPass() {
        val vm = UnauthAccountLookupViewModel()
        assertTrue(vm.isCustomerTypeInvalid() && vm.isAccountNumberInvalid())
        vm.customerType = "302555"
        vm.accountNumber = "12"
        assertFalse(vm.isCustomerTypeInvalid())
        assertFalse(vm.isAccountNumberInvalid())
        vm.customerType = "3025550101"
        vm.accountNumber = "1234"
        assertTrue(vm.isCustomerTypeInvalid() && vm.isAccountNumberInvalid())
    }

    @Test
    fun lookupByPhoneFindsTheCustomersAccounts() {
        val result = await { repository.verifyIdentity("3025550101", "1234", true, it) }
        assertTrue(result.isSuccessful())
        @Suppress("UNCHECKED_CAST")
        val accounts = result.data as List<UnauthAccountLookupResponseEntity>
        assertEquals(listOf("11000000001", "11000000002"), accounts.map { it.accountDetails.accountNumber }.sorted())
    }

    @Test
    fun anUnknownPhoneIsNotFound() {
        val result = await { repository.verifyIdentity("2025550199", "1234", true, it) }
        assertFalse(result.isSuccessful())
        assertEquals("FN-ACCT-NOTFOUND", (result.error as ServiceError).code)
    }

    @Test
    fun detailsTellWhetherTheAccountCanMoveInTheApp() {
        val residential = await { repository.lookup("3025550101", "11000000001", "1234", it) }
        assertTrue((residential.data as UnauthAccountDetailResponseEntity).isMoveEligible)
        val commercial = await { repository.lookup("4105550102", "21000000001", "5678", it) }
        assertFalse((commercial.data as UnauthAccountDetailResponseEntity).isMoveEligible)
    }
}

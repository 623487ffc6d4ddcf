package app.network.api

import app.config.service.ServiceConfig
import app.network.StandInSession
import com.draratix.mobile.service.ForceToBooleanJsonAdapter
import com.draratix.mobile.service.IsoDateJsonAdapter
import com.draratix.mobile.service.OpCoJsonAdapter
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.ReportOutageEntity
import com.squareup.moshi.Moshi
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The callback API (ServiceCall through ApiResponseCallAdapterFactory) against the stand-in, signed in. */
@RunWith(RobolectricTestRunner::class)
class CallbackApiTest {
    private val session = StandInSession().apply { signIn() }
    private val api: DraratixApi = Retrofit.Builder()
        .baseUrl(ServiceConfig.getBaseUrl(ServiceConfig.currentEnvironment))
        .client(session.network.client)
        .addCallAdapterFactory(ApiResponseCallAdapterFactory())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(IsoDateJsonAdapter()).add(OpCoJsonAdapter()).add(ForceToBooleanJsonAdapter()).build()))
        .build().create(DraratixApi::class.java)

    @After
    fun tearDown() = session.close()

    private fun <T> ServiceCall<T>.await(): Pair<T?, ServiceError?> {
        val latch = CountDownLatch(1)
        var answer: Pair<T?, ServiceError?> = null to null
        enqueue { body, error -> answer = body to error; latch.countDown() }
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return answer
    }

    @Test
    fun paymentLowersTheBalanceAndShowsInHistory() {
        val (scheduled, error) = api.schedulePayment("11000000001", mapOf("payment_amount" to "42.37", "wallet_item_id" to "W-1", "payment_category_type" to "Card")).await()
        assertNull(error)
        val confirmation = scheduled!!.data!!.confirmationNumber
        assertEquals(100.0, api.getAccounts().await().first!!.data!!.first { it.accountNumber == "11000000001" }.amountDue!!, 0.001)
        val payments = api.getPayments("11000000001").await().first!!.data!!.billingInfo!!.payments!!
        assertEquals(42.37, payments.last().paymentAmount, 0.001)
        assertTrue(confirmation!!.startsWith("PAY-"))
    }

    @Test
    fun tooSmallPaymentComesBackAsTheServiceError() {
        val (body, error) = api.schedulePayment("11000000001", mapOf("payment_amount" to "1.00", "wallet_item_id" to "W-1")).await()
        assertEquals(false, body!!.isSuccess)
        assertEquals("FN-CUSTOM-INVALID", error!!.code)
    }

    @Test
    fun nicknameChangeShowsInTheAccountList() {
        assertNull(api.updateAccountNickname(mapOf("accountNumber" to "11000000002", "accountNickname" to "Cottage")).await().second)
        assertEquals("Cottage", api.getAccounts().await().first!!.data!!.first { it.accountNumber == "11000000002" }.accountNickname)
    }

    @Test
    fun reportedOutageShowsInTheStatus() {
        val report = ReportOutageEntity("3025550101", "allOut", "AU11000000001", "", "7000000001", "11000000001")
        assertTrue(api.reportOutage("11000000001", report).await().first!!.data!!.confirmationNumber!!.startsWith("OUT"))
        assertEquals("ACTIVE", api.getOutageStatus("11000000001").await().first!!.data!!.single().status)
    }
}

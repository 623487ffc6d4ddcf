package com.draratix.mobile.ui.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import app.home.SignedIn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.billing3.Account2
import app.service.ResponseCallback
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.ui.billing.history.AccountActivityActivity
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity
import app.service.ApiResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** The bill jobs, signed in from Landing through the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class BillingJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Signs in from the launcher (StartHarness.signIn) and selects the default account, as the shell does. */
    private fun signIn() {
        compose.signIn("alex")
        var accounts: ApiResponse? = null
        DraratixMobileApplication.serviceFactory.moveServiceApi.fetchAccounts(object : ResponseCallback<List<Account2>> {
            override fun onResult(result: ApiResponse) { accounts = result }
        })
        waitUntil { accounts != null }
        val service = DraratixMobileApplication.serviceFactory.moveServiceApi
        // what the account picker does: the default account becomes the selected one
        @Suppress("UNCHECKED_CAST")
        service.setSelectedAccount((accounts!!.data as List<Account2>).first { it.active })
        var details: ApiResponse? = null
        service.fetchAccountDetails(service.getSelectedAccount(), object : ResponseCallback<app.billing3.AccountDetails> {
            override fun onResult(result: ApiResponse) { details = result }
        })
        waitUntil { details != null }
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(condition())
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()) =
        Robolectric.buildActivity(type, intent.setClassName(ApplicationProvider.getApplicationContext<Context>(), type.name)).setup()

    @Test
    fun historyListsThePaymentsAndTheBillOfTheStandIn() {
        signIn()
        val model = open(AccountActivityActivity::class.java).get().viewModel
        waitUntil { !model.isLoading }
        val ledger = model.billingHistory2
        val account = server.store.accounts["11000000001"]!!
        assertEquals(account.payments.map { it.confirmation }, ledger.posted.filter { it.kind == "payment" }.map { it.reference })
        assertEquals(118.40f, ledger.posted.first { it.reference == "PAY-0900" }.amount, 0.001f)
        assertEquals(account.balance.toFloat(), ledger.posted.single { it.kind == "billing" }.amount, 0.001f)
        assertTrue(ledger.pending.isEmpty())
    }

    @Test
    fun anAmountOverTheLimitShowsTheAppsMessageAndBlocksSubmit() {
        signIn()
        val screen = open(NewPaymentActivity::class.java).get()
        val state = screen.viewModel!!
        // what the amount sheet does with the customer's entry
        state.setPaymentAmount(6000.0)
        state.notifyFieldChanged(com.draratix.mobile.BR.title)
        assertEquals(screen.getString(R.string.error_invalid_amount), state.amountError)
        assertFalse(screen.findViewById<View>(R.id.payment_submit).isEnabled)
    }

    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

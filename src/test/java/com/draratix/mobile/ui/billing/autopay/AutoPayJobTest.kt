package com.draratix.mobile.ui.billing.autopay

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.billing.flow.AccountFormViewModel
import app.billing2.BillTab
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** AutoPay (issue 14, job 1): the Bill tab's AutoPay row opens it; enrolling and stopping go to the stand-in and back to the tab. */
@RunWith(RobolectricTestRunner::class)
class AutoPayJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun autoPayEnrollsWithAWalletItemAndTheTerms() {
        val bill = BillTab.open(compose)
        val started = BillTab.click(bill, R.id.bill_autopay)
        val screen = Robolectric.buildActivity(AutoPayActivity::class.java, started.intent).setup().get()
        val model = screen.viewModel as AccountFormViewModel
        assertFalse(model.canContinue())
        // the payment-method row loads the wallet for the wallet sheet; the sheet's choice comes back to the screen
        screen.binding.draratixButtonInputWrapper.performClick()
        SignedIn.until { model.accounts.isNotEmpty() }
        screen.onWalletItemSelected(model.accounts.first())
        assertFalse(model.canContinue())
        screen.binding.checkBox.performClick()
        assertTrue(model.canContinue())
        screen.onStickyCTAClick(screen.binding.root)
        SignedIn.until { screen.isFinishing }
        assertEquals("ACTIVE", server.store.accounts["11000000001"]!!.autoPay!!["status"])
        BillTab.result(bill, started, screen)
        bill.onActivity { assertEquals(it.getString(R.string.bill_autopay_enrolled_title), shadowOf(it).nextStartedActivity.getStringExtra("modalTitle")) }
    }

    @Test
    fun autoPayStopsWithTheReasonChosenOnTheUnenrollScreen() {
        val (bill, started, screen) = SignedIn.enrolledAutoPay(compose, server.store.accounts["11000000001"]!!)
        assertTrue((screen.viewModel as AccountFormViewModel).isLinked)
        SignedIn.stopAutoPay(screen)
        SignedIn.until { screen.isFinishing }
        assertNull(server.store.accounts["11000000001"]!!.autoPay)
        BillTab.result(bill, started, screen)
        bill.onActivity { assertEquals(it.getString(R.string.bill_autopay_unenrolled_title), shadowOf(it).nextStartedActivity.getStringExtra("modalTitle")) }
    }

    // one stand-in for the class: the app keeps its services in statics that its tests share
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

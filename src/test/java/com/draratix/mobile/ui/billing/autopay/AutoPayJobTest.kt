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
import org.junit.Assert.assertNotNull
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

/** AutoPay: the Bill tab's AutoPay row opens it; enrolling and stopping go to the stand-in and back to the tab, which opens its modal. */
@RunWith(RobolectricTestRunner::class)
class AutoPayJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun autoPayEnrollsWithAWalletItemAndTheTerms() {
        val account = server.store.accounts["11000000001"]!!.also { it.autoPay = null }
        val bill = BillTab.open(compose)
        val started = BillTab.click(bill, R.id.bill_autopay)
        val screen = Robolectric.buildActivity(AutoPayActivity::class.java, started.intent).setup().get()
        val model = screen.viewModel as AccountFormViewModel
        SignedIn.until { model.detailsLoaded }
        assertFalse(screen.stickyCtaButton.isEnabled)
        // the payment-method row loads the wallet into the wallet sheet; the customer picks its first item
        SignedIn.press(screen.binding.draratixButtonInputWrapper)
        SignedIn.until { screen.supportFragmentManager.findFragmentByTag("wallet_sheet") != null }
        val sheet = screen.supportFragmentManager.findFragmentByTag("wallet_sheet") as wallet.WalletSheet
        SignedIn.press(((sheet.requireView() as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(0))
        assertFalse(screen.stickyCtaButton.isEnabled)
        SignedIn.press((screen.binding as app.ui.binding.ItemDetailBinding2).checkBox)  // the terms
        SignedIn.press(screen.stickyCtaButton)
        SignedIn.until { screen.isFinishing }
        assertEquals("ACTIVE", account.autoPay!!["status"])
        // the chosen wallet item, one of the customer's, is the one the stand-in stored
        assertEquals(sheet.items[0].holderName, account.autoPay!!["wallet_item_id"])
        assertTrue(server.store.customers["5000001"]!!.wallet.any { it.id == sheet.items[0].holderName })
        BillTab.result(bill, started, screen)
        modalOpened(bill, R.string.bill_autopay_enrolled_title)
        // opened again, AutoPay shows the wallet item it pays from
        val again = Robolectric.buildActivity(AutoPayActivity::class.java, BillTab.click(bill, R.id.bill_autopay).intent).setup().get()
        SignedIn.until { (again.viewModel as AccountFormViewModel).detailsLoaded && again.binding.textView5.isShown }
        assertEquals("**** " + server.store.customers["5000001"]!!.wallet.single { it.id == sheet.items[0].holderName }.maskedNumber.takeLast(4), again.binding.textView5.text.toString())
        assertEquals(again.getString(R.string.autopay_amount_total_due), again.binding.textView8.text.toString())  // enrolled for the amount due, not "Up to $0.00"
        // the balance line of the now enrolled account tells what is due, not that AutoPay is yet to start
        assertEquals("$142.37 is due.", again.binding.textView3.text.toString())
    }

    /** The form's own Enroll button waits, as the sticky one does, for a payment method and the terms; then it enrolls. */
    @Test
    fun theFormsEnrollButtonWaitsForAMethodAndTheTermsThenEnrolls() {
        val account = server.store.accounts["11000000001"]!!.also { it.autoPay = null }
        val screen = Robolectric.buildActivity(AutoPayActivity::class.java, BillTab.click(BillTab.open(compose), R.id.bill_autopay).intent).setup().get()
        SignedIn.until { (screen.viewModel as AccountFormViewModel).detailsLoaded }
        val enroll = screen.binding.button
        assertFalse(enroll.isEnabled)
        SignedIn.press(screen.binding.draratixButtonInputWrapper)
        SignedIn.until { screen.supportFragmentManager.findFragmentByTag("wallet_sheet") != null }
        SignedIn.press(((((screen.supportFragmentManager.findFragmentByTag("wallet_sheet") as wallet.WalletSheet).requireView()) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(0))
        assertFalse(enroll.isEnabled)
        SignedIn.press((screen.binding as app.ui.binding.ItemDetailBinding2).checkBox)
        SignedIn.press(enroll)
        SignedIn.until { account.autoPay?.get("status") == "ACTIVE" }
    }

    @Test
    fun autoPayStopsWithTheReasonChosenOnTheUnenrollScreen() {
        val (bill, started, screen) = SignedIn.enrolledAutoPay(compose, server.store.accounts["11000000001"]!!)
        assertTrue((screen.viewModel as AccountFormViewModel).isLinked)
        SignedIn.stopAutoPay(screen)
        SignedIn.until { screen.isFinishing }
        assertNull(server.store.accounts["11000000001"]!!.autoPay)
        BillTab.result(bill, started, screen)
        modalOpened(bill, R.string.bill_autopay_unenrolled_title)
    }

    /** The modal the Bill tab opens on AutoPay's result: its title, and its image drawn above the body. */
    private fun modalOpened(bill: androidx.test.core.app.ActivityScenario<com.draratix.mobile.ui.common.MainActivity>, title: Int) {
        lateinit var modal: android.content.Intent
        bill.onActivity { modal = shadowOf(it).nextStartedActivity; assertEquals(it.getString(title), modal.getStringExtra("modalTitle")) }
        assertNotNull(SignedIn.modalBody(modal).compoundDrawables[1])
    }

    /** The form's two info icons, each with its word and spoken label, open the routing number's and the account number's help, each with its image. */
    @Test
    fun theInfoIconsOpenTheRoutingAndAccountNumbersHelp() {
        server.store.accounts["11000000001"]!!.autoPay = null
        val screen = Robolectric.buildActivity(AutoPayActivity::class.java, BillTab.click(BillTab.open(compose), R.id.bill_autopay).intent).setup().get()
        SignedIn.until { (screen.viewModel as AccountFormViewModel).detailsLoaded }
        for ((icon, title, body) in listOf(Triple(screen.binding.imageView, R.string.bank_routing_number_label, R.string.autopay_routing_number_help_body),
                Triple(screen.binding.imageView2, R.string.bank_account_number_label, R.string.autopay_account_number_help_body))) {
            // beside it the word of the help it opens, which is also its spoken label
            assertEquals(screen.getString(title), icon.contentDescription?.toString())
            assertEquals(listOf(screen.getString(title)), (icon.parent as android.view.ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) } }.filterIsInstance<android.widget.TextView>().filter { it.isShown }.map { it.text.toString() })
            SignedIn.press(icon)
            val modal = shadowOf(screen).nextStartedActivity
            assertEquals(screen.getString(title), modal.getStringExtra("modalTitle"))
            val text = SignedIn.modalBody(modal)
            assertEquals(screen.getString(body), text.text.toString())
            assertNotNull(text.compoundDrawables[1])
        }
    }

    /** On a small phone the routing number help's title reads whole inside its bar, beside the close button, not over it. */
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @Test
    fun theHelpsTitleReadsWholeInItsBarBesideTheCloseButton() {
        server.store.accounts["11000000001"]!!.autoPay = null
        val screen = Robolectric.buildActivity(AutoPayActivity::class.java, BillTab.click(BillTab.open(compose), R.id.bill_autopay).intent).setup().get()
        SignedIn.until { (screen.viewModel as AccountFormViewModel).detailsLoaded }
        SignedIn.press(screen.binding.imageView)
        val modal = Robolectric.buildActivity(com.draratix.mobile.ui.common.ModalActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        SignedIn.titleReadsInItsBar(modal, screen.getString(R.string.bank_routing_number_label))
    }

    // one stand-in for the class: the app keeps its services in statics that its tests share
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

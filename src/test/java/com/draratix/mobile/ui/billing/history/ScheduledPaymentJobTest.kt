package com.draratix.mobile.ui.billing.history

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.databinding.DataBindingUtil
import app.billing2.BillTab
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity
import app.payment.PaymentFragment
import app.ui.binding.PriceInputBinding
import java.time.Duration
import java.time.LocalDate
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import stub.server.StandInServer
import stub.server.Store

/** Scheduled payments: from the history, a scheduled payment is cancelled on its details or, where the server allows edits, replaced on the modify screen. */
@RunWith(RobolectricTestRunner::class)
class ScheduledPaymentJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun View.texts(): List<String> = (this as? TextView)?.let { listOf(it.text.toString()) }
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList()

    /** Bill tab -> history -> the row of [amount] clicked (or the view [pick] finds in it); returns the history screen's controller. */
    private fun clickHistoryRow(amount: String, pick: (View) -> View = { it }): ActivityController<AccountActivityActivity> {
        val started = BillTab.click(BillTab.open(compose), R.id.bill_history)
        val controller = Robolectric.buildActivity(AccountActivityActivity::class.java, started.intent).setup()
        val history = controller.get()
        SignedIn.until { !history.viewModel.isLoading }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val list = history.binding.list.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { amount in it.texts() }.let(pick).performClick()
        return controller
    }

    @Test
    fun aScheduledPaymentShowsItsDetailsAndIsCancelled() {
        // a payment the server does not let the customer edit: its row opens the details
        val scheduled = Store.Payment("PAY-7001", 40.0, LocalDate.now().plusDays(5), "VISA", "W-1", "SCHEDULED").apply { editable = false }
        server.store.accounts["11000000001"]!!.payments.add(scheduled)
        val controller = clickHistoryRow("$40.00")
        val history = controller.get()
        val opened = generateSequence { shadowOf(history).nextStartedActivity }.first { it.component?.className == AccountActivityDetailsActivity::class.java.name }
        controller.pause().stop()
        val details = Robolectric.buildActivity(AccountActivityDetailsActivity::class.java, opened).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // the details rows: the payment's type, amount, status and the card it is paid from
        val shown = details.findViewById<View>(R.id.payment_details_method_label).rootView.texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("$40.00", "Scheduled", "**** 1111")))
        // cancelling: the confirmation dialog, then the stand-in's answer closes the screen
        // the cancel link the screen wires (the binding's subtitle, beside the rows' container)
        val cancel = (details.findViewById<View>(R.id.payment_details_method_label).parent.parent as ViewGroup).getChildAt(1) as TextView
        assertTrue(cancel.isShown && cancel.isEnabled)
        assertTrue(cancel.top >= (cancel.parent as ViewGroup).getChildAt(0).bottom)  // below the rows, not drawn over the payment method's label
        assertEquals(details.getString(R.string.cancel_pending_payment_dialog_header), cancel.text.toString())
        SignedIn.press(cancel)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).let { SignedIn.press(it) }
        SignedIn.until { details.isFinishing }
        assertEquals("CANCELLED", scheduled.status)
        // back on the history, the cancelled payment has left Upcoming
        controller.restart().resume()
        SignedIn.until { !history.viewModel.isLoading }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val list = history.binding.list.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        val rows = (0 until list.childCount).map { list.getChildAt(it).texts().filter(String::isNotEmpty) }
        assertTrue(rows.toString(), rows.dropWhile { it != listOf("Past activity") }.any { it.firstOrNull() == "Canceled" && it.lastOrNull() == "$40.00" })
    }

    @Test
    fun anEditableScheduledPaymentOpensTheModifyScreenWhereANewAmountReplacesIt() {
        val account = server.store.accounts["11000000001"]!!
        // paid from the bank (the wallet's default is the card), in six days
        val scheduled = Store.Payment("PAY-7002", 33.0, LocalDate.now().plusDays(6), "ACH", "W-2", "SCHEDULED")
        account.payments.add(scheduled)
        val history = clickHistoryRow("$33.00").get()
        val opened = generateSequence { shadowOf(history).nextStartedActivityForResult }.first { it.intent.component?.className == NewPaymentActivity::class.java.name }
        assertEquals(193, opened.requestCode)
        Robolectric.buildActivity(NewPaymentActivity::class.java, opened.intent).setup().use { payment ->
            val screen = payment.get()
            assertEquals(screen.getString(R.string.modify_payment_title), screen.title.toString())
            // the form shows the payment's own bank and date, and Submit waits for a change
            SignedIn.until { screen.viewModel!!.selectedWallet != null }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertTrue(screen.findViewById<TextView>(R.id.payment_field).text.endsWith("6789"))
            assertEquals(scheduled.date.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")), screen.findViewById<TextView>(R.id.payment_action).text.toString())
            val submit = screen.findViewById<View>(R.id.payment_submit)
            assertFalse(submit.isEnabled)
            screen.findViewById<View>(R.id.payment_edit_amount).let { SignedIn.press(it) }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val form = DataBindingUtil.getBinding<PriceInputBinding>((screen.supportFragmentManager.findFragmentByTag("edit_amount_sheet") as PaymentFragment).requireView())!!
            form.passwordInput.setText("25.50")
            shadowOf(android.os.Looper.getMainLooper()).idle()
            SignedIn.press(form.showPasswordButton)
            val count = account.payments.size
            val date = scheduled.date
            assertTrue(submit.isShown && submit.isEnabled)
            SignedIn.press(submit)
            // the replace request (PUT payments/schedule/{id}) changes the scheduled payment itself: the amount, with its bank and day kept
            SignedIn.until { scheduled.amount == 25.50 }
            assertEquals("SCHEDULED", scheduled.status)
            assertEquals("W-2", scheduled.walletItemId)
            assertEquals(date, scheduled.date)
            assertEquals(count, account.payments.size)
            // the confirmation's AutoPay offer, below its details on a phone-sized screen: pressed, the form ends asking for AutoPay
            val confirmation = SignedIn.confirmation(screen)
            Robolectric.buildActivity(com.draratix.mobile.ui.billing.payment.PaymentConfirmationActivity::class.java, confirmation).setup().use { done ->
                // the payment is scheduled, not made: no label calls it paid
                val shown = (done.get().findViewById<View>(R.id.payment_confirmation_total).parent as ViewGroup).texts()
                assertTrue(shown.toString(), shown.none { "paid" in it.lowercase() })
                SignedIn.press(done.get().findViewById<View>(R.id.action_confirm))
                shadowOf(screen).receiveResult(confirmation, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
            }
            assertEquals("resultEnrollAutoPay", shadowOf(screen).resultIntent.getStringExtra("paymentResult"))
        }
    }

    @Test
    fun theModifyScreensCancelButtonCancelsTheScheduledPayment() {
        val scheduled = Store.Payment("PAY-7003", 70.0, LocalDate.now().plusDays(5), "VISA", "W-1", "SCHEDULED")
        server.store.accounts["11000000001"]!!.payments.add(scheduled)
        val history = clickHistoryRow("$70.00").get()
        val opened = generateSequence { shadowOf(history).nextStartedActivityForResult }.first { it.intent.component?.className == NewPaymentActivity::class.java.name }
        Robolectric.buildActivity(NewPaymentActivity::class.java, opened.intent).setup().use { payment ->
            // Cancel shows on a modify (a new payment\'s form hides it: PaymentStartJobsTest), at the end of the form: press scrolls to it
            payment.get().findViewById<View>(R.id.payment_cancel).let { SignedIn.press(it) }
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).let { SignedIn.press(it) }
            SignedIn.until { scheduled.status == "CANCELLED" }
        }
    }

    /** From the full upcoming list: the payment cancelled on its details, that list (a copy of the history) closes, back to the history that loads it again. */
    @Test
    fun aPaymentCancelledFromTheFullUpcomingListClosesThatList() {
        val scheduled = Store.Payment("PAY-7004", 45.0, LocalDate.now().plusDays(4), "VISA", "W-1", "SCHEDULED").apply { editable = false }
        server.store.accounts["11000000001"]!!.payments.add(scheduled)
        val history = clickHistoryRow("Upcoming activity") { it.findViewWithTag<View>("HEADER") }.get()
        val asked = generateSequence { shadowOf(history).nextStartedActivityForResult }.first { it.intent.component?.className == AccountMoreActivityActivity::class.java.name }
        val more = Robolectric.buildActivity(AccountMoreActivityActivity::class.java, asked.intent).setup().get()
        val rows = more.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as android.widget.ListView
        rows.performItemClick(rows, 0, 0)
        val opened = shadowOf(more).nextStartedActivityForResult
        assertEquals(AccountActivityDetailsActivity::class.java.name, opened?.intent?.component?.className)
        val details = Robolectric.buildActivity(AccountActivityDetailsActivity::class.java, opened.intent).setup().get()
        ((details.findViewById<View>(R.id.payment_details_method_label).parent.parent as ViewGroup).getChildAt(1)).let { SignedIn.press(it) }
        SignedIn.press(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        SignedIn.until { details.isFinishing }
        shadowOf(more).receiveResult(opened.intent, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        assertTrue(more.isFinishing)
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

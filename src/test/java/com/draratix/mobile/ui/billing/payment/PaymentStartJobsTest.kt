package com.draratix.mobile.ui.billing.payment

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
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

/** The payment jobs from the launcher: sign in, the shell's Bill tab, its Pay row, then the screens the app starts. */
@RunWith(RobolectricTestRunner::class)
class PaymentStartJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun oneTimePaymentFromTheBillTabEndsOnTheConfirmationAndTheOpenBillTabReloadsTheLowerBalance() {
        val shell = SignedIn.billTab(compose)
        val account = server.store.accounts["11000000001"]!!
        val due = account.balance
        val usd = java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US)
        assertEquals(usd.format(due), shell.findViewById<TextView>(R.id.bill_amount_due).text.toString())
        val pay = SignedIn.payFromBillTab(shell)
        assertEquals(NewPaymentActivity::class.java.name, pay.component!!.className)
        Robolectric.buildActivity(NewPaymentActivity::class.java, pay).setup().use { payment ->
            val paid = account.payments.size
            while (shadowOf(payment.get()).nextStartedActivity != null || shadowOf(payment.get()).nextStartedActivityForResult != null) Unit // its own launch
            // the wallet's default method is chosen and the stand-in's fee for it (payments/fee) is kept on the payment
            SignedIn.until { payment.get().viewModel!!.isLoaded }
            assertEquals("CONVENIENCE", payment.get().viewModel!!.transaction.method) // the default is a credit card: a convenience fee
            // the customer picks the other saved method on the app's wallet sheet
            payment.get().findViewById<View>(R.id.payment_field).let { SignedIn.press(it) }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val rows = ((payment.get().supportFragmentManager.findFragmentByTag("wallet_sheet") as wallet.WalletSheet).requireView() as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
            (rows.getChildAt(0) as TextView).let { if ("\u2713" in it.text) rows.getChildAt(1) else it }.let { SignedIn.press(it) }
            val chosen = payment.get().viewModel!!.selectedWallet!!.holderName
            SignedIn.until { payment.get().viewModel!!.transaction.method == "NONE" } // the bank account: no convenience fee
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // the form shows the amount, the bank chosen, and the stand-in's fee and total for it
            val form = payment.get()
            assertEquals(usd.format(due), form.findViewById<TextView>(R.id.payment_edit_amount).text.toString())
            val today = java.time.LocalDate.now(app.util.CalendarFactory.getCalendar().timeZone.toZoneId()) // a payment for today, in the app's zone
            assertEquals(today.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")), form.findViewById<TextView>(R.id.payment_action).text.toString())
            assertTrue(form.findViewById<TextView>(R.id.payment_field).text.let { it.startsWith("Bank Account") && it.endsWith("6789") }) // the stand-in's ACH item is a bank
            assertFalse(form.findViewById<View>(R.id.payment_cancel).isShown) // a new payment has no scheduled payment to cancel
            assertEquals(form.getString(R.string.new_payment_fee_total, usd.format(0.0), usd.format(due)), form.findViewById<TextView>(R.id.payment_nickname).text.toString())
            val phone = form.findViewById<android.widget.EditText>(R.id.payment_phone_input)
            phone.setText("302555914") // too short ("(302) 555-914"): the field says why
            SignedIn.until { phone.error?.toString() == form.getString(R.string.error_invalid_phone_number) }
            phone.text.clear()
            phone.setText("3125551234") // a text receipt
            // Submit waits for the terms: the customer ticks the box, which also opens the terms page
            val submit = form.findViewById<View>(R.id.payment_submit)
            assertFalse(submit.isEnabled)
            form.findViewById<View>(R.id.payment_terms).also { assertTrue(it.isShown && it.isEnabled) }.let { SignedIn.press(it) }
            assertEquals(form.getString(R.string.payment_terms_title), shadowOf(form).nextStartedActivity.getStringExtra("activity_title"))
            assertTrue(submit.isShown && submit.isEnabled)
            SignedIn.press(submit)
            SignedIn.until { account.payments.size == paid + 1 }
            assertEquals(chosen, account.payments.last().walletItemId)
            assertEquals(0.0, account.balance, 0.001)
            // the check animation ends by opening the confirmation with the payment the stand-in confirmed
            val confirmation = SignedIn.confirmation(payment.get())
            Robolectric.buildActivity(PaymentConfirmationActivity::class.java, confirmation).setup().use { done ->
                val screen = done.get()
                assertEquals(account.payments.last().confirmation, screen.window.decorView.findViewById<TextView>(R.id.payment_confirmation_number).text.toString())
                assertEquals(usd.format(due), screen.window.decorView.findViewById<TextView>(R.id.payment_confirmation_total).text.toString())
                assertEquals(screen.getString(R.string.payment_confirmation_method_bank), screen.window.decorView.findViewById<TextView>(R.id.payment_confirmation_method).text.toString())
                // the receipt goes to the phone the customer typed, as the message says
                assertEquals(screen.getString(R.string.payment_confirmation_notice_bank) + " and (312) 555-1234.", screen.window.decorView.findViewById<TextView>(R.id.payment_confirmation_message).text.toString())
                // its close button ends the flow: each screen hands its result back, and the Bill tab loads the bill again
                screen.window.decorView.findViewById<View>(R.id.action_close).let { SignedIn.press(it) }
                shadowOf(payment.get()).receiveResult(confirmation, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            }
            shadowOf(shell).receiveResult(pay, shadowOf(payment.get()).resultCode, shadowOf(payment.get()).resultIntent)
            // the open tab loads the account again on the payment's 412 result
            SignedIn.until { shell.findViewById<TextView>(R.id.bill_amount_due).text.toString() == usd.format(due - account.payments.last().amount) }
        }
    }

    /** A payment the stand-in refuses (under its $5.00 minimum) shows the app's payment error, and the form stays. */
    @Test
    fun aPaymentTheServerRefusesShowsThePaymentError() {
        val shell = SignedIn.billTab(compose)
        Robolectric.buildActivity(NewPaymentActivity::class.java, SignedIn.payFromBillTab(shell)).setup().use { payment ->
            val form = payment.get()
            SignedIn.until { form.viewModel!!.isLoaded }
            SignedIn.press(form.findViewById(R.id.payment_edit_amount))
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val sheet = (form.supportFragmentManager.findFragmentByTag("edit_amount_sheet") as app.payment.PaymentFragment).requireView()
            val amount = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.PriceInputBinding>(sheet)!!
            amount.passwordInput.setText("4.60")
            shadowOf(android.os.Looper.getMainLooper()).idle()
            SignedIn.press(amount.showPasswordButton)
            SignedIn.press(form.findViewById(R.id.payment_terms))
            SignedIn.press(form.findViewById(R.id.payment_submit))
            var shown: androidx.fragment.app.DialogFragment? = null
            SignedIn.until { shown = form.supportFragmentManager.findFragmentByTag("error_dialog") as? androidx.fragment.app.DialogFragment; shown != null }
            assertEquals(form.getString(R.string.error_payment_failed_title), shown!!.requireArguments().getString("title"))
            assertEquals(form.getString(R.string.error_payment_failed), shown!!.requireArguments().getString("message"))
            assertFalse(form.isFinishing)
        }
    }

    /** The phone turned (and turned back) with the amount sheet open: the sheet comes back, and the amount typed in it then goes onto the form. */
    @Test
    fun anAmountTypedInTheSheetAfterTurningThePhoneGoesOnTheForm() {
        val account = server.store.accounts["11000000001"]!!
        val before = account.balance.also { account.balance = 91.05 }   // an amount due, whatever an earlier payment left
        try { payAfterTurning() } finally { account.balance = before }
    }

    private fun payAfterTurning() {
        val shell = SignedIn.billTab(compose)
        Robolectric.buildActivity(NewPaymentActivity::class.java, SignedIn.payFromBillTab(shell)).setup().use { payment ->
            SignedIn.until { payment.get().viewModel!!.isLoaded }
            SignedIn.press(payment.get().findViewById(R.id.payment_edit_amount))
            shadowOf(android.os.Looper.getMainLooper()).idle()
            org.robolectric.RuntimeEnvironment.setQualifiers("+land")
            payment.recreate()
            org.robolectric.RuntimeEnvironment.setQualifiers("+port")   // and back: turned, the sheet shows only its top
            payment.recreate()
            val form = payment.get()
            SignedIn.until { form.viewModel!!.isLoaded }
            val sheet = (form.supportFragmentManager.findFragmentByTag("edit_amount_sheet") as app.payment.PaymentFragment).requireView()
            val amount = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.PriceInputBinding>(sheet)!!
            amount.passwordInput.setText("20.00")
            shadowOf(android.os.Looper.getMainLooper()).idle()
            SignedIn.press(amount.showPasswordButton)
            SignedIn.until { form.findViewById<TextView>(R.id.payment_edit_amount).text.toString() == "$20.00" }
        }
    }

    /** On a phone (picked from the clock: Pago Pago or Kiritimati) whose date differs from the utility's, the payment date picker's first and last
     *  days are the utility's (today, tomorrow after its 5 p.m. cutoff; 30 days on), and its first day, picked, is the form's date. */
    @Test
    fun thePaymentDatePickerOffersTheUtilitysDaysOnAPhoneInAnotherZone() {
        val now = java.time.ZonedDateTime.now(java.time.ZoneId.of("America/New_York"))
        val phone = listOf("Pacific/Pago_Pago", "Pacific/Kiritimati").first { now.withZoneSameInstant(java.time.ZoneId.of(it)).toLocalDate() != now.toLocalDate() }
        val first = now.toLocalDate().plusDays(if (now.hour >= 17) 1 else 0)
        val account = server.store.accounts["11000000001"]!!
        val before = account.balance.also { account.balance = 91.05 }   // an amount due, whatever an earlier payment left
        try { SignedIn.onAPhoneIn(phone) {
            Robolectric.buildActivity(NewPaymentActivity::class.java, SignedIn.payFromBillTab(SignedIn.billTab(compose))).setup().use { payment ->
                val form = payment.get()
                SignedIn.until { form.viewModel!!.isLoaded }
                SignedIn.press(form.findViewById(R.id.payment_action))
                shadowOf(android.os.Looper.getMainLooper()).idle()
                val dialog = (form.supportFragmentManager.findFragmentByTag("date_dialog") as app.picker.DatePickerSheet).dialog as android.app.DatePickerDialog
                val day = { millis: Long -> java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.of(phone)).toLocalDate() }
                assertEquals(phone, listOf(first, now.toLocalDate().plusDays(30)), listOf(day(dialog.datePicker.minDate), day(dialog.datePicker.maxDate)))
                dialog.updateDate(first.year, first.monthValue - 1, first.dayOfMonth)
                SignedIn.press(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
                shadowOf(android.os.Looper.getMainLooper()).idle()
                assertEquals(first.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")), form.findViewById<TextView>(R.id.payment_action).text.toString())
            }
        } } finally { account.balance = before }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

package com.draratix.mobile.ui.billing.payment

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.databinding.DataBindingUtil
import app.home.SignedIn
import app.payment.PaymentFragment
import app.ui.binding.PriceInputBinding
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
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

/** On the payment screen: an empty, zero or over-the-limit amount shows the app's message and holds Done back; the date picker refuses past days. */
@RunWith(RobolectricTestRunner::class)
class PaymentAmountSheetTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun anEmptyZeroOrOverTheLimitAmountShowsTheAppsMessageAndAValidOneGoesBackToTheForm() {
        val shell = SignedIn.billTab(compose)
        Robolectric.buildActivity(NewPaymentActivity::class.java, SignedIn.payFromBillTab(shell)).setup().use { payment ->
            val screen = payment.get()
            screen.findViewById<View>(R.id.payment_edit_amount).let { SignedIn.press(it) }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val sheet = screen.supportFragmentManager.findFragmentByTag("edit_amount_sheet") as PaymentFragment
            val form = DataBindingUtil.getBinding<PriceInputBinding>(sheet.requireView())!!
            for (wrong in listOf("", "0")) { // empty, then zero
                form.passwordInput.setText(wrong)
                shadowOf(android.os.Looper.getMainLooper()).idle()
                assertEquals(screen.getString(R.string.error_invalid_amount), form.emailInput.error.toString())
                assertFalse(form.showPasswordButton.isEnabled)
            }
            form.passwordInput.setText("6000") // over the account's $5,000.00 card limit (the stand-in's maximumPaymentAmount)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(screen.getString(R.string.error_invalid_amount), form.emailInput.error.toString())
            assertFalse(form.showPasswordButton.isEnabled)
            form.passwordInput.setText("25.50")
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertNull(form.emailInput.error)
            assertTrue(form.showPasswordButton.isEnabled)
            SignedIn.press(form.showPasswordButton)
            assertEquals(25.50, screen.viewModel!!.transaction.amount, 0.001)
            // a past date: the date picker the app opens starts at today (tomorrow after the cutoff), so no earlier day can be chosen
            screen.findViewById<View>(R.id.payment_action).let { SignedIn.press(it) }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val picker = ((screen.supportFragmentManager.findFragmentByTag("date_dialog") as app.picker.DatePickerSheet).dialog as android.app.DatePickerDialog).datePicker
            val today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            assertTrue(picker.minDate >= today)
        }
    }

    /** Tapping the form's amount opens the sheet on that amount (alex's balance, the stand-in's $142.37), with no message and Done open. */
    @Test
    fun theAmountSheetOpensOnTheFormsAmount() {
        val shell = SignedIn.billTab(compose)
        Robolectric.buildActivity(NewPaymentActivity::class.java, SignedIn.payFromBillTab(shell)).setup().use { payment ->
            val screen = payment.get()
            val amount = screen.findViewById<android.widget.Button>(R.id.payment_edit_amount)
            SignedIn.until { amount.text.toString() == "$142.37" }
            SignedIn.press(amount)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val form = DataBindingUtil.getBinding<PriceInputBinding>((screen.supportFragmentManager.findFragmentByTag("edit_amount_sheet") as PaymentFragment).requireView())!!
            assertEquals("$142.37", form.passwordInput.text.toString())
            assertNull(form.emailInput.error)
            assertTrue(form.showPasswordButton.isEnabled)
        }
    }

    /** From the bank account, an amount over the card limit and within the bank limit (the stand-in's maximumPaymentAmountACH) is taken by the sheet, the form and the stand-in. */
    @Test
    fun aBankPaymentAboveTheCardLimitIsCheckedAgainstTheBankLimit() {
        val shell = SignedIn.billTab(compose)
        val account = server.store.accounts["11000000001"]!!
        Robolectric.buildActivity(NewPaymentActivity::class.java, SignedIn.payFromBillTab(shell)).setup().use { payment ->
            val screen = payment.get()
            SignedIn.until { screen.viewModel!!.isLoaded }
            SignedIn.press(screen.findViewById(R.id.payment_field)) // the wallet sheet: the bank, not the default card
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val rows = ((screen.supportFragmentManager.findFragmentByTag("wallet_sheet") as wallet.WalletSheet).requireView() as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
            (rows.getChildAt(0) as android.widget.TextView).let { if ("\u2713" in it.text) rows.getChildAt(1) else it }.let { SignedIn.press(it) }
            SignedIn.until { screen.viewModel!!.transaction.method == "NONE" }
            SignedIn.press(screen.findViewById(R.id.payment_edit_amount))
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val form = DataBindingUtil.getBinding<PriceInputBinding>((screen.supportFragmentManager.findFragmentByTag("edit_amount_sheet") as PaymentFragment).requireView())!!
            form.passwordInput.setText("6000")
            shadowOf(android.os.Looper.getMainLooper()).idle()
            SignedIn.press(form.showPasswordButton)
            SignedIn.press(screen.findViewById(R.id.payment_terms))
            SignedIn.press(screen.findViewById(R.id.payment_submit))
            SignedIn.until { account.payments.lastOrNull()?.amount == 6000.0 }
        }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

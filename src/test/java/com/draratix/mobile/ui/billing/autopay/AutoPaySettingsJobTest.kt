package com.draratix.mobile.ui.billing.autopay

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.billing2.BillTab
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stub.server.StandInServer

/** AutoPay settings: an amount limit and a number of days before the due date are saved at the stand-in and shown again, and kept when "Before the due date" is tapped again. */
@RunWith(RobolectricTestRunner::class)
class AutoPaySettingsJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun anAmountLimitAndThreeDaysBeforeTheDueDateAreSavedAndShownAgain() {
        val (bill, started, autoPay) = SignedIn.enrolledAutoPay(compose, server.store.accounts["11000000001"]!!)
        assertEquals(autoPay.getString(R.string.autopay_save), autoPay.binding.button.text.toString())  // the form's button saves, as the sticky: not "Enroll in AutoPay"
        SignedIn.press(autoPay.binding.draratixButtonInputWrapper2)
        val asked = generateSequence { shadowOf(autoPay).nextStartedActivityForResult }.first { it.intent.component?.className == AutoPaySettingsActivity::class.java.name }
        val settings = Robolectric.buildActivity(AutoPaySettingsActivity::class.java, asked.intent).setup().get()
        SignedIn.press(settings.findViewById<android.view.View>(R.id.radio_button2))  // Payment amount
        settings.amountInput.setText("7500")
        settings.amountInput.setText("")  // emptied: the minimum's error, and Save waits
        val field = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.InvoiceItemBinding>(settings.amountInput)!!.amountInput
        SignedIn.until { !settings.stickyCtaButton.isEnabled && field.error != null }
        assertEquals(settings.getString(R.string.autopay_amount_under_min, "$1.00"), field.error.toString())
        settings.amountInput.setText("7500")
        SignedIn.press(settings.findViewById<android.view.View>(R.id.end_row))  // below the amount on a phone-sized screen: scrolled to
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)  // 3 days
        SignedIn.press(settings.stickyCtaButton)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        shadowOf(autoPay).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(settings).resultIntent)
        SignedIn.press((autoPay.binding as app.ui.binding.ItemDetailBinding2).checkBox)  // the terms, as for enrolling
        SignedIn.press(autoPay.stickyCtaButton)
        SignedIn.until { autoPay.isFinishing }
        BillTab.result(bill, started, autoPay)
        // opened again from the Bill tab, AutoPay shows the limit and the days it was saved with
        val again = Robolectric.buildActivity(AutoPayActivity::class.java, BillTab.click(bill, R.id.bill_autopay).intent).setup().get()
        SignedIn.until { (again.viewModel as app.billing.flow.AccountFormViewModel).detailsLoaded }
        val form = again.binding as app.ui.binding.ItemDetailBinding2
        assertEquals(listOf("Up to $75.00", "Paid 3 days before the due date"), listOf(form.textView8.text.toString(), form.textView9.text.toString()))
        // and its settings open on them: the amount field and the days button shown
        SignedIn.press(form.draratixButtonInputWrapper2)
        val reopened = Robolectric.buildActivity(AutoPaySettingsActivity::class.java, generateSequence { shadowOf(again).nextStartedActivityForResult }.first { it.intent.component?.className == AutoPaySettingsActivity::class.java.name }.intent).setup().get()
        val shown = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.InvoiceItemBinding>(reopened.amountInput)!!
        assertEquals(listOf("$75.00", true), listOf(reopened.amountInput.text.toString(), shown.actionButton.isShown))
        // tapping "Before the due date", already chosen, keeps the 3 days and opens no chooser
        val chooser = ShadowAlertDialog.getLatestAlertDialog()
        SignedIn.press(reopened.findViewById<android.view.View>(R.id.end_row))
        SignedIn.until { !shown.hasPendingBindings() }
        assertEquals(listOf(reopened.resources.getQuantityString(R.plurals.autopay_days_before_due, 3, 3), true), listOf(shown.actionButton.text.toString(), chooser === ShadowAlertDialog.getLatestAlertDialog()))
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

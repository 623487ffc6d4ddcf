package app.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.ui.binding.OutageCardBinding
import app.mibetec.MibeTecViewModel
import app.ui.binding.PrepaidButtonBinding
import android.content.Intent
import app.ui.binding.UsageSummaryBinding
import binding.HomeCardBillingBinding
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity
import android.content.DialogInterface
import android.os.Looper
import java.text.NumberFormat
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Locale
import com.draratix.mobile.StartHarness
import com.draratix.mobile.ui.outage.report.ReportOutageActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Home (issue 11, job 2): a card's button opens what the code opens; the outage card's opens Report outage. */
@RunWith(RobolectricTestRunner::class)
class HomeCardActionsJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theOutageCardsButtonOpensReportOutage() = SignedIn.home(compose) { main, adapter ->
        val outage = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Outage }) as OutageCardBinding
        outage.actionButton.performClick()
        assertEquals(ReportOutageActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
    }

    /** Issue 15 job 8: an active prepaid account gets the prepaid card in the pay slot; its button opens the prepaid page. */
    @Test
    fun anActivePrepaidAccountsCardOpensThePrepaidPage() = prepaid("ACTIVE") { SignedIn.home(compose) { main, adapter ->
        assertEquals(-1, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Pay })
        val card = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Prepaid }) as PrepaidButtonBinding
        assertEquals("Prepaid enrolled", card.titleText.text.toString())
        assertEquals("View", card.actionButton.text.toString())
        while (shadowOf(main).nextStartedActivity != null || shadowOf(main).nextStartedActivityForResult != null) Unit
        card.actionButton.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.draratix-dpl.com/prepaid", intent.dataString)
    } }

    /** Sets every stand-in account's prepaid status for the body. */
    private fun prepaid(status: String, body: () -> Unit) {
        server.store.accounts.values.forEach { it.prepaidStatus = status }
        try { body() } finally { server.store.accounts.values.forEach { it.prepaidStatus = "" } }
    }

    @Test
    fun thePayCardShowsTheAmountDueAndItsButtonOpensThePayment() {
        server.store.accounts.values.forEach { it.opower = true }   // usage modeled: the usage card loads its comparison
        try { SignedIn.home(compose) { main, adapter ->
            val account = server.store.accounts.getValue(DraratixMobileApplication.serviceFactory.moveServiceApi.getSelected()!!.accountNumber)
            val pay = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Pay }) as HomeCardBillingBinding
            assertEquals(NumberFormat.getCurrencyInstance(Locale.US).format(account.balance), pay.title.text.toString())
            val usage = adapter.items.first { it.type == ActionDispatcher.ActionType.Usage }.model as MibeTecViewModel
            SignedIn.until { !usage.isLoading && usage.barItems.isNotEmpty() }
            val card = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Usage }) as UsageSummaryBinding
            assertEquals("640 kWh", card.valueLabel.text.toString())   // the selected bar: the current bill's usage
            while (shadowOf(main).nextStartedActivity != null || shadowOf(main).nextStartedActivityForResult != null) Unit
            pay.primaryButton.performClick()
            // the stand-in lists the account's recent payment: Home first asks whether to pay again
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()   // the dialog hands the click on through its handler
            assertEquals(NewPaymentActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        } } finally { server.store.accounts.values.forEach { it.opower = false } }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

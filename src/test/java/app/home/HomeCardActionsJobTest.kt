package app.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.ui.binding.OutageCardBinding
import app.mibetec.MibeTecViewModel
import app.ui.binding.PromoCardBinding
import app.ui.binding.UsageSummaryBinding
import binding.HomeCardBillingBinding
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity
import android.content.DialogInterface
import android.os.Looper
import java.text.NumberFormat
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Locale
import com.draratix.mobile.ui.common.container.WebviewActivity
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

    @Test
    fun theOfferCardsButtonOpensTheProgramPage() = prepaid("ACTIVE") { SignedIn.home(compose) { main, adapter ->
        val offer = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Offer }) as PromoCardBinding
        while (shadowOf(main).nextStartedActivity != null || shadowOf(main).nextStartedActivityForResult != null) Unit
        offer.actionButton.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, intent.component!!.className)
        assertEquals("https://www.utility.example/energy-wise-rewards", intent.getStringExtra("webview_url"))
    } }

    /** An active prepaid account gets the offer card in the pay slot. */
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

    /** Tapping the usage card's first bar shows that period's usage (the card listens for BR.selectedBar). */
    @Test
    fun tappingTheUsageCardsFirstBarShowsThePreviousBillsUsage() {
        server.store.accounts.values.forEach { it.opower = true }
        try { SignedIn.home(compose) { main, adapter ->
            val usage = adapter.items.first { it.type == ActionDispatcher.ActionType.Usage }.model as MibeTecViewModel
            SignedIn.until { !usage.isLoading && usage.barItems.isNotEmpty() }
            val card = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Usage }) as UsageSummaryBinding
            card.barGraph.getChildAt(0).performClick()
            card.executePendingBindings()   // the frame an attached card gets (this holder has no window)
            assertEquals("580 kWh", card.valueLabel.text.toString())
        } } finally { server.store.accounts.values.forEach { it.opower = false } }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

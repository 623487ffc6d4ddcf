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
import android.app.Activity
import android.content.DialogInterface
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity
import com.draratix.mobile.ui.common.ModalActivity
import android.os.Looper
import java.text.NumberFormat
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import com.draratix.mobile.R
import java.util.Locale
import com.draratix.mobile.StartHarness
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.UpdateBannerBinding
import com.draratix.mobile.ui.more.updates.UpdateActivity
import org.robolectric.Robolectric
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Home: a card's button opens what the code opens; the outage card's opens Report outage, whose result Home announces
 *  and whose report the reloaded card shows. */
@RunWith(RobolectricTestRunner::class)
class HomeCardActionsJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theOutageCardsButtonReportsAnOutageAndHomeSaysSo() = SignedIn.home(compose) { main, adapter ->
        val outage = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Outage }) as OutageCardBinding
        // the card loads the account's power status (on): its Report outage button shows
        SignedIn.until { outage.actionButton.isShown && outage.actionButton.isEnabled }
        assertEquals("Report outage", outage.actionButton.text.toString())
        SignedIn.press(outage.actionButton)
        // the report made, its result comes back to Home, which says so
        SignedIn.reportOutage(main, shadowOf(main).nextStartedActivityForResult)
        assertEquals(main.getString(R.string.report_outage_success), ShadowToast.getTextOfLatestToast())
        // Home reloads its cards: the outage card shows the account's own report (its time) and offers to view it
        fun at() = adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Outage }
        SignedIn.until { at() >= 0 && (adapter.items[at()].model as app.outage.Outage).status == app.outage.Outage.Status.OFF }
        val reloaded = SignedIn.card(main, adapter, at()) as OutageCardBinding
        shadowOf(Looper.getMainLooper()).idle()   // the card rebinds on the next frame
        assertTrue(reloaded.subtitleText.isShown)
        assertTrue(reloaded.subtitleText.text.toString(), reloaded.subtitleText.text.matches(Regex("Reported [A-Z][a-z]{2} \\d{1,2}, \\d{1,2}:\\d{2} [AP]M")))
        assertEquals("View outage", reloaded.actionButton.text.toString())
        server.store.accounts.values.forEach { it.outage = null }
    }

    /** A tap on the outage card's body (not its button) opens the Outage tab. */
    @Test
    fun tappingTheOutageCardOpensTheOutageTab() = SignedIn.home(compose) { main, adapter ->
        val outage = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Outage }) as OutageCardBinding
        SignedIn.until { outage.actionButton.isShown }   // the account's power status loaded
        SignedIn.press(outage.root)
        SignedIn.until { main.supportFragmentManager.findFragmentById(R.id.nav_pages_container) is app.listeners.OutageFragment }
        // its account picker, as Home's, says which of the customer's two accounts it shows and offers the switch
        val picker = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.AccountRowBinding>(main.supportFragmentManager.findFragmentById(R.id.nav_pages_container)!!.requireView().findViewById(R.id.button_view))!!
        SignedIn.until { picker.subtitleText.text.endsWith("(1 of 2)") && picker.iconView.isShown }
    }

    /** An active prepaid account gets the prepaid card in the pay slot; its button opens the prepaid page. */
    @Test
    fun anActivePrepaidAccountsCardOpensThePrepaidPage() = prepaid("ACTIVE") { SignedIn.home(compose) { main, adapter ->
        assertEquals(-1, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Pay })
        val card = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Prepaid }) as PrepaidButtonBinding
        assertEquals("Prepaid enrolled", card.titleText.text.toString())
        assertEquals("View", card.actionButton.text.toString())
        while (shadowOf(main).nextStartedActivity != null || shadowOf(main).nextStartedActivityForResult != null) Unit
        SignedIn.press(card.actionButton)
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
            assertEquals("${Math.round(account.balance / 0.14)} kWh", card.valueLabel.text.toString())   // the selected bar: the current bill (its amount at the kWh price)
            while (shadowOf(main).nextStartedActivity != null || shadowOf(main).nextStartedActivityForResult != null) Unit
            SignedIn.press(pay.primaryButton)
            // the stand-in lists the account's recent payment: Home first asks whether to pay again
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).let { SignedIn.press(it) }
            shadowOf(Looper.getMainLooper()).idle()   // the dialog hands the click on through its handler
            assertEquals(NewPaymentActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        } } finally { server.store.accounts.values.forEach { it.opower = false } }
    }

    /** On a phone west of the utility (Los Angeles) the Pay card's due date is the bill's own (the utility's calendar day), not the day before. */
    @Test
    fun thePayCardShowsTheBillsDueDateOnAPhoneInAnotherZone() {
        SignedIn.onAPhoneInLosAngeles { SignedIn.home(compose) { main, adapter ->
            val account = server.store.accounts.getValue(DraratixMobileApplication.serviceFactory.moveServiceApi.getSelected()!!.accountNumber)
            val pay = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Pay }) as HomeCardBillingBinding
            assertEquals(account.dueDate.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")), pay.subtitle.text.toString())
        } }
    }

    /** On a phone west of the utility (Los Angeles) the usage card's bill period and its bar's label are the bill's own days, not the days before. */
    @Test
    fun theUsageCardShowsTheBillsPeriodOnAPhoneInAnotherZone() {
        server.store.accounts.values.forEach { it.opower = true }
        try { SignedIn.onAPhoneInLosAngeles { SignedIn.home(compose) { main, adapter ->
            val account = server.store.accounts.getValue(DraratixMobileApplication.serviceFactory.moveServiceApi.getSelected()!!.accountNumber)
            val usage = adapter.items.first { it.type == ActionDispatcher.ActionType.Usage }.model as MibeTecViewModel
            SignedIn.until { !usage.isLoading && usage.barItems.isNotEmpty() }
            val card = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Usage }) as UsageSummaryBinding
            fun day(date: java.time.LocalDate, pattern: String) = date.format(java.time.format.DateTimeFormatter.ofPattern(pattern, Locale.US))
            assertEquals("${day(account.billDate.minusMonths(1), "MMMM dd")} - ${day(account.billDate, "MMMM dd")}", card.startLabel.text.toString())
            assertEquals(day(account.billDate, "MMM\ndd").uppercase(), (card.barGraph.getChildAt(1) as bars.BarItemView).binding.labelText.text.toString())
        } } } finally { server.store.accounts.values.forEach { it.opower = false } }
    }

    /** A payment started from the Pay card that ends with AutoPay enrollment (the confirmation screen's answer to the
     *  payment screen's request 814) makes Home open AutoPay for the account; AutoPay stopped there brings Home's modal. */
    @Test
    fun aPaymentThatEnrollsInAutoPayOpensAutoPay() = SignedIn.home(compose) { main, adapter ->
        val pay = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Pay }) as HomeCardBillingBinding
        while (shadowOf(main).nextStartedActivity != null || shadowOf(main).nextStartedActivityForResult != null) Unit
        SignedIn.press(pay.primaryButton)
        ShadowAlertDialog.getLatestAlertDialog()?.getButton(DialogInterface.BUTTON_POSITIVE)?.let { SignedIn.press(it) }   // a recent payment: pay again
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(main).nextStartedActivityForResult
        Robolectric.buildActivity(NewPaymentActivity::class.java, started.intent).setup().use { payment ->
            payment.get().onActivityResult(814, Activity.RESULT_OK, Intent().putExtra("autopay_enrolled", true))
            shadowOf(main).receiveResult(started.intent, shadowOf(payment.get()).resultCode, shadowOf(payment.get()).resultIntent)
        }
        val autoPay = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(AutoPayActivity::class.java.name, autoPay.component!!.className)
        assertTrue(autoPay.hasExtra("argAccountDetails"))
        shadowOf(main).receiveResult(autoPay, Activity.RESULT_OK, Intent().putExtra("autoPayStatus", "unenrolled"))   // AutoPay's answer after a stop
        val modal = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ModalActivity::class.java.name, modal.component!!.className)
        val body = SignedIn.modalBody(modal)
        assertEquals(main.getString(R.string.bill_autopay_unenrolled_body), body.text.toString())
        assertTrue(body.compoundDrawables[1] != null)   // the modal's image
    }

    /** On a device below the supported system version Home shows the update banner with the server's
     *  global update (config/alerts; not the other alerts), and a tap opens it in UpdateActivity. */
    @Test
    fun theUpdateBannerShowsTheGlobalUpdateAndOpensIt() {
        org.robolectric.shadows.ShadowBuild.setVersionRelease("1.2")
        server.store.alerts.add(arrayOf("INFO", "Crews at work", "Crews are repairing lines."))
        server.store.alerts.add(arrayOf("Global", "New app version", "Please update the app."))
        try { SignedIn.home(compose) { main, adapter ->
            fun at() = adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Upgrade }
            SignedIn.until { at() >= 0 && (adapter.items[at()].model as upgrade.UpgradeModel).credentials != null }
            val banner = SignedIn.card(main, adapter, at()) as UpdateBannerBinding
            assertEquals(View.VISIBLE, banner.bannerLayout.visibility)
            assertEquals("New app version", banner.valueView.text.toString())
            while (shadowOf(main).nextStartedActivity != null || shadowOf(main).nextStartedActivityForResult != null) Unit
            SignedIn.press(banner.bannerLayout)
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(UpdateActivity::class.java.name, intent.component!!.className)
            val screen = Robolectric.buildActivity(UpdateActivity::class.java, intent).setup().get()
            fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
            assertTrue(texts(screen.window.decorView).containsAll(listOf("New app version", "Please update the app.")))
        } } finally { server.store.alerts.clear() }
    }

    /** Tapping the usage card's first bar shows that period's usage (the card listens for BR.selectedBar). */
    @Test
    fun tappingTheUsageCardsFirstBarShowsThePreviousBillsUsage() {
        server.store.accounts.values.forEach { it.opower = true }
        try { SignedIn.home(compose) { main, adapter ->
            val usage = adapter.items.first { it.type == ActionDispatcher.ActionType.Usage }.model as MibeTecViewModel
            SignedIn.until { !usage.isLoading && usage.barItems.isNotEmpty() }
            val card = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Usage }) as UsageSummaryBinding
            SignedIn.press(card.barGraph.getChildAt(0))
            shadowOf(Looper.getMainLooper()).idle()   // the on-screen card rebinds on the next frame
            assertEquals("846 kWh", card.valueLabel.text.toString())   // the previous bill (paid 118.40) at the kWh price
        } } finally { server.store.accounts.values.forEach { it.opower = false } }
    }

    /** An electric and gas account: Gas tapped on the usage card shows the gas usage (its last bill at the therm price), Electric the kWh again. */
    @Test
    fun theUsageCardShowsTheUsageOfTheServiceTapped() {
        server.store.accounts.values.forEach { it.opower = true; it.serviceType = "GAS/ELECTRIC" }
        try { SignedIn.home(compose) { main, adapter ->
            val account = server.store.accounts.getValue(DraratixMobileApplication.serviceFactory.moveServiceApi.getSelected()!!.accountNumber)
            val card = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Usage }) as UsageSummaryBinding
            fun segment(word: String) = SignedIn.segment(card.segmentedControl, word)
            // the card scrolled up into the list's view (above the tab bar), its electric usage shown
            SignedIn.until { segment("Gas").run { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true) }; card.valueLabel.text.endsWith(" kWh") }
            SignedIn.tap(segment("Gas")) { card.valueLabel.text.toString() == "${Math.round(account.balance / 1.10)} therms" }
            SignedIn.tap(segment("Electric")) { card.valueLabel.text.toString() == "${Math.round(account.balance / 0.14)} kWh" }
        } } finally { server.store.accounts.values.forEach { it.opower = false; it.serviceType = "ELECTRIC" } }
    }

    /** The second account (active, not the default profile) picked in Home's account sheet: its usage card shows its usage. */
    @Test
    fun anotherActiveAccountsUsageCardShowsItsUsage() {
        server.store.accounts.values.forEach { it.opower = true }
        try { SignedIn.home(compose) { main, adapter ->
            val home = main.supportFragmentManager.findFragmentById(R.id.nav_pages_container) as HomeFragment
            SignedIn.pickAccount(home, "11000000002")   // on the account picker above the cards
            fun card() = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Usage }) as UsageSummaryBinding
            SignedIn.until { card().mSegmentModel!!.accountService.currentAccount()?.accountNumber == "11000000002" && card().valueLabel.text.toString() == "0 kWh" }   // its last bill (nothing due)
            assertEquals("Showing your usage", card().titleView.text.toString())
        } } finally { server.store.accounts.values.forEach { it.opower = false } }
    }

    /** An account with a second premise: its row in Home's account sheet opens its premises, and the second one picked
     *  becomes Home's account, its address shown above the picker. */
    @Test
    fun aSecondPremisePickedInTheAccountSheetBecomesHomesAccount() {
        val beach = server.store.accounts.getValue("11000000002")
        beach.premises.add(stub.server.Store.Premise("7000000003", "7", "Dune Ln", "Lewes", "DE", "19958", "M7000000003"))
        DraratixMobileApplication.serviceFactory.initAccounts()   // the account list read afresh, as after a change to the accounts
        try { SignedIn.home(compose) { main, _ ->
            val home = main.supportFragmentManager.findFragmentById(R.id.nav_pages_container) as HomeFragment
            SignedIn.pickAccount(home, "11000000002")   // its row in the sheet: the premises open under it
            val list = (home.childFragmentManager.findFragmentByTag("account_picker") as accountsheet.AccountSheetDialogFragment).dialog!!
                .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.account_sheet_list)
            val row = (0..1).map { (list.findViewHolderForAdapterPosition(it) as accountsheet.AccountSheetAdapter.AccountViewHolder).binding }
                .first { it.viewModel!!.account.accountNumber == "11000000002" }
            fun second() = (row.itemList.findViewHolderForAdapterPosition(1) as? accountsheet.PremiseAdapter.PremiseViewHolder)?.binding
            SignedIn.until { list.measure(0, 0); list.layout(0, 0, 1080, 1920); row.itemList.isShown && second()?.captionText?.text.toString() == "7 Dune Ln, Lewes, DE 19958" }
            SignedIn.press(second()!!.root)
            val picker = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.AccountRowBinding>(home.requireView().findViewById(R.id.button_view))!!
            SignedIn.until { picker.titleText.text.toString() == "7 Dune Ln, Lewes, DE 19958" }
            // the line above the picker follows the pick too (it kept the first premise's address)
            SignedIn.until { picker.titleText4.isShown && picker.titleText4.text.toString() == "7 Dune Ln, Lewes, DE 19958" }
        } } finally { beach.premises.removeAt(1); DraratixMobileApplication.serviceFactory.initAccounts() }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

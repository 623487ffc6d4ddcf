package com.draratix.mobile.ui.storm

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.bill.report.AccountViewModel.AccountState
import app.bill.report.BillReportFragment
import app.bill.report.PaymentStatusViewModel
import app.ui.binding.DetailScreenBinding
import androidx.databinding.DataBindingUtil
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.storm.root.StormActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.home.SignedIn
import app.wallet.BillingFragment
import com.draratix.mobile.ui.storm.billing.StormPayBillActivity
import org.robolectric.RobolectricTestRunner
import app.ui.binding.ListScreenBindingBase
import app.billing3.ItemViewHolder
import binding.HomeCardBillingBinding
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity
import com.draratix.mobile.ui.billing.payment.PaymentConfirmationActivity
import java.text.NumberFormat
import java.util.Locale
import stub.server.StandInServer

/** Storm mode: when the maintenance state says storm, sign-in opens StormActivity instead of MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StormJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun stormModeSignInOpensStormActivity() {
        server.store.maintenance["storm"] = true
        val storm = compose.signIn()
        assertEquals(StormActivity::class.java.name, storm.component!!.className)
        assertEquals(null, storm.extras?.get(MainActivity.EXTRA_NAVIGATION_SELECTION))
    }

    /** The storm screen StormActivity opens shows the account's power status (fragment_storm), and each link it shows reads
     *  the word of what it opens: report an outage, pay bill, More, the full app. */
    @Test
    fun stormScreenShowsThePowerStatusAndItsLinks() {
        server.store.maintenance["storm"] = true
        ActivityScenario.launch<StormActivity>(compose.signIn()).onActivity {
            val report = it.supportFragmentManager.fragments.single() as BillReportFragment
            val binding = DataBindingUtil.getBinding<DetailScreenBinding>(report.requireView())!!
            binding.executePendingBindings()
            assertEquals(it.getString(R.string.outage_status_power_heading), binding.subtitleText.text.toString())
            // the status loaded: the no-network bar's "Try again" stays hidden
            assertEquals(android.view.View.GONE, binding.headerView.actionButton.visibility)
            val links = listOf(binding.footerText4 to "Report an outage", binding.titleText to "Pay bill", binding.rowText1 to "More", binding.primaryButton to "Open the full app")
            for ((link, word) in links) assertEquals(true to word, link.isShown to link.text.toString())
            // the report link's chevron sits at the link's end, not stretched behind its words
            assertEquals(true to null, (binding.footerText4.compoundDrawablesRelative[2] != null) to binding.footerText4.background)
        }
    }

    /** The storm screen's account picker, as Home's, says which of the customer's two accounts it shows and offers the switch. */
    @Test
    fun stormScreensPickerSaysWhichOfTheAccountsItShows() {
        server.store.maintenance["storm"] = true
        val (report, _) = stormScreen()
        val picker = DataBindingUtil.findBinding<app.ui.binding.AccountRowBinding>(report.requireView().findViewById(R.id.button_view))!!
        SignedIn.until { picker.subtitleText.text.toString() == "11000000001 (1 of 2)" && picker.iconView.isShown }
    }

    /** The storm screen's up arrow follows its back rule: the screen stays (it does not close the app). */
    @Test
    fun stormScreensUpArrowKeepsTheScreen() {
        server.store.maintenance["storm"] = true
        ActivityScenario.launch<StormActivity>(compose.signIn()).onActivity {
            val toolbar = it.findViewById<android.view.View>(R.id.toolbar) as android.view.ViewGroup
            SignedIn.press((0 until toolbar.childCount).map { i -> toolbar.getChildAt(i) }.first { v -> v is android.widget.ImageButton })
            assertEquals(false, it.isFinishing)
        }
    }

    /** For an account cut for non-payment the storm screen shows Pay bill; it opens StormPayBillActivity, whose list shows the
     *  account's bill card; the card's Pay bill opens the storm payment screen, and once the bill is paid there the screen,
     *  back and pulled, shows the bill the server now holds. */
    @Test
    fun stormPayBillListsTheBillAndPaysIt() {
        val shown = payBill()
        val screen = shown.get()
        val list = DataBindingUtil.getBinding<ListScreenBindingBase>(screen.supportFragmentManager.fragments.single().requireView())!!.recyclerView
        SignedIn.until { list.findViewHolderForAdapterPosition(0) != null }
        val card = (list.findViewHolderForAdapterPosition(0) as ItemViewHolder<*, *>).binding as HomeCardBillingBinding
        assertEquals(NumberFormat.getCurrencyInstance(Locale.US).format(142.37), card.title.text.toString())
        SignedIn.press(card.primaryButton)
        val payment = shadowOf(screen).nextStartedActivity
        assertEquals(NewPaymentActivity::class.java.name, payment.component!!.className)
        assertEquals(true, payment.getBooleanExtra("isStormMode", false))
        // the customer pays the card's amount on the form: the stand-in stores the payment, the balance is 0
        val account = server.store.accounts["11000000001"]!!
        val paid = account.payments.size
        shown.pause().stop()
        Robolectric.buildActivity(NewPaymentActivity::class.java, payment).setup().use { paying ->
            val form = paying.get()
            SignedIn.until { form.viewModel!!.isLoaded }
            SignedIn.press(form.findViewById(R.id.payment_terms))
            SignedIn.press(form.findViewById(R.id.payment_submit))
            SignedIn.until { account.payments.size == paid + 1 }
            assertEquals(0.0, account.balance, 0.001)
            // the check's animation opens the confirmation; its close hands the result back and the form finishes
            val confirmation = SignedIn.confirmation(form)
            Robolectric.buildActivity(PaymentConfirmationActivity::class.java, confirmation).setup().use { done ->
                SignedIn.press(done.get().window.decorView.findViewById(R.id.action_close))
                shadowOf(form).receiveResult(confirmation, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
            }
            SignedIn.until { form.isFinishing }
        }
        // back on the Pay Bill screen, pulled: the card shows the bill the server now holds
        shown.restart().resume()
        SignedIn.pull(DataBindingUtil.getBinding<ListScreenBindingBase>(screen.supportFragmentManager.fragments.single().requireView())!!.refreshLayout)
        SignedIn.until { ((list.findViewHolderForAdapterPosition(0) as? ItemViewHolder<*, *>)?.binding as? HomeCardBillingBinding)?.title?.text.toString() == NumberFormat.getCurrencyInstance(Locale.US).format(0.0) }
    }

    /** A storm status that fails to load (a 500) shows the no-network bar's Try again; its tap loads the status again. */
    @Test
    fun aFailedStatusShowsTryAgainAndItsTapReloads() {
        server.store.maintenance["storm"] = true
        server.store.down += "auth/accounts/11000000001/outage"
        val (report, status) = stormScreen()
        val retry = status.headerView.actionButton
        SignedIn.until { retry.isShown && retry.isEnabled }
        assertEquals("Try again", retry.text.toString())
        server.store.down.clear()
        retry.performClick()
        SignedIn.until { (report.viewModel as PaymentStatusViewModel).state == AccountState.ON }
        assertEquals(false, retry.isShown)
    }

    /** An outage whose restoration time the server estimates: the storm screen shows that time, in the utility's zone. */
    @Test
    fun stormScreenShowsTheRestorationTime() {
        server.store.maintenance["storm"] = true
        val etr = java.time.ZonedDateTime.now().plusHours(3)
        server.store.accounts["11000000001"]!!.outage = stub.server.Store.Outage("OUT-6", "allOut", "3025550101", java.time.ZonedDateTime.now(), etr)
        val (_, status) = stormScreen()
        val restoration = java.text.SimpleDateFormat("MMM d, h:mm a", Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("America/New_York") }.format(java.util.Date.from(etr.toInstant()))
        SignedIn.until { status.detailText.isShown && status.detailText.text.toString() == restoration }
    }

    /** Pulling the storm screen down loads the status again: a cut the server now reports offers Pay bill. */
    @Test
    fun pullReloadsTheStatus() {
        server.store.maintenance["storm"] = true
        val (report, status) = stormScreen()
        val model = report.viewModel as PaymentStatusViewModel
        SignedIn.until { model.state == AccountState.ON }
        server.store.accounts["11000000001"]!!.cutForNoPay = true
        SignedIn.pull(status.refreshLayout)
        SignedIn.until { model.state == AccountState.NOPAY && !status.refreshLayout.isRefreshing }
        SignedIn.until { status.secondaryButton.isShown }
    }

    /** A customer whose power is on is not told to pay to restore service; cut for non-payment and pulled, the screen tells so. */
    @Test
    fun theNonPaymentMessageShowsOnlyForACutForNonPayment() {
        server.store.maintenance["storm"] = true
        val (report, status) = stormScreen()
        val model = report.viewModel as PaymentStatusViewModel
        val message = report.getString(R.string.outage_bge_nonpay_message)
        val shown = { ArrayList<android.view.View>().also { report.requireView().findViewsWithText(it, message, android.view.View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } }
        SignedIn.until { model.state == AccountState.ON && !status.hasPendingBindings() && status.subtitleText.isShown }
        assertEquals(false, shown())
        server.store.accounts["11000000001"]!!.cutForNoPay = true
        SignedIn.pull(status.refreshLayout)
        SignedIn.until { model.state == AccountState.NOPAY && shown() }
    }

    /** An account whose service has ended: the storm screen says it has no active service, with no power-on badge. */
    @Test
    fun aFinaledAccountShowsItHasNoActiveService() {
        server.store.maintenance["storm"] = true
        server.store.accounts["11000000001"]!!.finaled = true
        val (report, status) = stormScreen()
        val model = report.viewModel as PaymentStatusViewModel
        SignedIn.until { model.state != AccountState.LOADING && !status.refreshLayout.isRefreshing && !status.hasPendingBindings() }
        assertEquals(true to "This account has no active service", status.valueFirst.isShown to status.valueFirst.text.toString())
        assertEquals(false, status.iconSecond.isShown)
    }

    /** The storm screen's report link: the report is made and its result, back on the storm screen, is announced; pulled, the
     *  screen shows when the outage was reported. */
    @Test
    fun theReportLinkReportsAnOutageAndTheStormScreenSaysSo() {
        server.store.maintenance["storm"] = true
        val (report, status) = stormScreen()
        val storm = report.requireActivity()
        val model = report.viewModel as PaymentStatusViewModel
        SignedIn.until { model.state == AccountState.ON }
        while (shadowOf(storm).nextStartedActivity != null || shadowOf(storm).nextStartedActivityForResult != null) Unit
        val asked = System.currentTimeMillis()
        SignedIn.press(status.footerText4)
        SignedIn.reportOutage(storm, shadowOf(storm).nextStartedActivityForResult)
        assertEquals(storm.getString(R.string.report_outage_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        SignedIn.pull(status.refreshLayout)
        SignedIn.until { status.footerText6.isShown && !status.refreshLayout.isRefreshing }
        assertEquals(true, model.event.date.time in asked..System.currentTimeMillis())
        assertEquals("Outage reported ${model.dateFormat.format(model.event.date)}", status.footerText6.text.toString())
    }

    /** The storm screen's report link is shown and enabled while the status loads; tapped then, the report is made. */
    @Test
    fun theReportLinkWorksWhileTheStatusLoads() {
        server.store.maintenance["storm"] = true
        val late = java.util.concurrent.CountDownLatch(1)
        server.store.held["auth/accounts/11000000001/outage"] = late
        try {
            val (report, status) = stormScreen()
            val storm = report.requireActivity()
            assertEquals(AccountState.LOADING, (report.viewModel as PaymentStatusViewModel).state)
            while (shadowOf(storm).nextStartedActivity != null || shadowOf(storm).nextStartedActivityForResult != null) Unit
            SignedIn.press(status.footerText4)
            late.countDown()
            SignedIn.reportOutage(storm, shadowOf(storm).nextStartedActivityForResult)
            assertEquals(storm.getString(R.string.report_outage_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            SignedIn.until { server.store.accounts["11000000001"]!!.outage != null }
        } finally { late.countDown(); server.store.held.clear() }
    }

    /** The storm Pay Bill screen's report link hands on the shown account's outage status, and the report is made. */
    @Test
    fun stormPayBillsReportLinkReportsAnOutage() {
        val screen = payBill().get()
        SignedIn.press(DataBindingUtil.getBinding<ListScreenBindingBase>(screen.supportFragmentManager.fragments.single().requireView())!!.titleText)
        val started = shadowOf(screen).nextStartedActivity
        assertEquals("11000000001", (started.getSerializableExtra("com.draratix.mobile.outagestatus") as app.billing3.Payment).account.accountNumber)
        SignedIn.reportOutage(started)
        SignedIn.until { server.store.accounts["11000000001"]!!.outage != null }
    }

    /** Switched on the Pay Bill screen to an account whose status the storm screen never loaded, its report link still
     *  reports an outage, for that account. */
    @Test
    fun stormPayBillsReportLinkReportsForAnotherAccount() {
        val screen = payBill().get()
        val bills = screen.supportFragmentManager.fragments.single() as BillingFragment
        SignedIn.press(bills.requireView().findViewById(R.id.button_view))
        lateinit var list: androidx.recyclerview.widget.RecyclerView
        SignedIn.until {
            val sheet = bills.childFragmentManager.findFragmentByTag("account_picker") as? accountsheet.AccountSheetDialogFragment
            sheet?.dialog?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.account_sheet_list)?.also { list = it }?.adapter?.itemCount == 2
        }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        SignedIn.press((0..1).map { list.findViewHolderForAdapterPosition(it) as accountsheet.AccountSheetAdapter.AccountViewHolder }
            .first { it.binding.viewModel!!.account.accountNumber == "11000000002" }.itemView)
        val link = DataBindingUtil.getBinding<ListScreenBindingBase>(bills.requireView())!!.titleText
        SignedIn.until { (bills.viewModel as app.wallet.BillingPresenter).account?.accountNumber == "11000000002" && link.isShown }
        SignedIn.press(link)
        SignedIn.reportOutage(shadowOf(screen).nextStartedActivity)
        SignedIn.until { server.store.accounts["11000000002"]!!.outage != null }
    }

    /** In storm mode, for an account cut for non-payment, the storm screen's Pay bill opens StormPayBillActivity; handed over
     *  once its list shows the account's bill card. */
    private fun payBill(): org.robolectric.android.controller.ActivityController<StormPayBillActivity> {
        server.store.maintenance["storm"] = true
        server.store.accounts["11000000001"]!!.cutForNoPay = true
        val storm = ActivityScenario.launch<StormActivity>(compose.signIn())
        lateinit var status: DetailScreenBinding
        storm.onActivity { status = DataBindingUtil.getBinding((it.supportFragmentManager.fragments.single() as BillReportFragment).requireView())!! }
        SignedIn.until { status.secondaryButton.isShown && status.secondaryButton.isEnabled }
        assertEquals("Pay bill", status.secondaryButton.text.toString())
        lateinit var pay: android.content.Intent
        storm.onActivity {
            while (shadowOf(it).nextStartedActivity != null || shadowOf(it).nextStartedActivityForResult != null) Unit
            SignedIn.press(status.secondaryButton)
            pay = shadowOf(it).nextStartedActivity
        }
        assertEquals(StormPayBillActivity::class.java.name, pay.component!!.className)
        val shown = Robolectric.buildActivity(StormPayBillActivity::class.java, pay).setup()
        val bills = (shown.get().supportFragmentManager.fragments.single() as BillingFragment).viewModel as app.wallet.BillingPresenter
        SignedIn.until { bills.adapter.itemCount == 1 }
        return shown
    }

    /** Signs in from the launcher in storm mode and hands over the storm screen StormActivity opens, with its binding. */
    private fun stormScreen(): Pair<BillReportFragment, DetailScreenBinding> {
        lateinit var report: BillReportFragment
        ActivityScenario.launch<StormActivity>(compose.signIn()).onActivity { report = it.supportFragmentManager.fragments.single() as BillReportFragment }
        return report to DataBindingUtil.getBinding(report.requireView())!!
    }

    @After fun paid() { server.store.accounts["11000000001"]!!.cutForNoPay = false; server.store.accounts["11000000001"]!!.finaled = false; server.store.accounts.values.forEach { it.outage = null }; server.store.down.clear() }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

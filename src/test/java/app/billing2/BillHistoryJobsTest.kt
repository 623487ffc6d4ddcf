package app.billing2

import android.app.DownloadManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.billing.flow.AccountFormViewModel
import app.billing3.Activity2
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity
import com.draratix.mobile.ui.billing.history.AccountActivityActivity
import com.draratix.mobile.ui.billing.history.AccountActivityDetailsActivity
import com.draratix.mobile.ui.billing.history.AccountMoreActivityActivity
import java.io.File
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer
import stub.server.Store

/** The Bill tab's billing history: its list, a payment's details, the past part and a bill's PDF. */
@RunWith(RobolectricTestRunner::class)
class BillHistoryJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** The account activity screen the tab's history row opens, loaded, and the rows of its list. */
    private fun openHistory(): Pair<AccountActivityActivity, List<View>> {
        val started = BillTab.click(BillTab.open(compose), R.id.bill_history)
        val screen = Robolectric.buildActivity(AccountActivityActivity::class.java, started.intent).setup().get()
        SignedIn.until { !screen.viewModel.isLoading }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val list = screen.binding.list.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        return screen to (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.texts(onlyShown: Boolean = false): List<String> = if (onlyShown && !isShown) emptyList() else (this as? TextView)?.let { listOf(it.text.toString()) }
        ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts(onlyShown) } } ?: emptyList()

    @Test
    fun billingHistoryListsThePaymentsAndTheBillOfTheStandIn() {
        val (screen, rows) = openHistory()
        val ledger = screen.viewModel.billingHistory2
        val account = server.store.accounts["11000000001"]!!
        assertEquals(account.payments.map { it.confirmation }, ledger.posted.filter { it.kind == "payment" }.map { it.reference })
        assertEquals(account.balance.toFloat(), ledger.posted.single { it.kind == "billing" }.amount, 0.001f)
        assertTrue(ledger.pending.isEmpty())
        // the past part: its header, the posted payment and the bill, as the list draws them
        val texts = rows.map { it.texts().filter(String::isNotEmpty) }
        assertTrue(texts.toString(), listOf("Past activity") in texts)
        assertTrue(texts.toString(), texts.any { it.first() == "Paid" && it.last() == "$118.40" })
        assertTrue(texts.toString(), texts.any { it.first() == "Bill" })
        // the AutoPay offer's row is no empty-history message
        assertTrue(texts.toString(), texts.none { screen.getString(R.string.account_activity_empty_autopay) in it })
        // the header opens the whole past part
        rows.first { it.texts().contains("Past activity") }.findViewWithTag<View>("HEADER").performClick()
        val more = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(AccountMoreActivityActivity::class.java.name, more.component!!.className)
        val all = Robolectric.buildActivity(AccountMoreActivityActivity::class.java, more).setup().get()
        val allRows = (all.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as android.widget.ListView
        // worded as the list words them: a payment by its status; newest first, the bill (12 days ago) before the payment (40 days ago)
        assertEquals(listOf("Bill  $%.2f".format(account.balance.toFloat()), "Paid  $118.40"), (0 until allRows.count).map { allRows.adapter.getItem(it) })
    }

    @Test
    fun theFullPastListLeavesOutAScheduledPayment() {
        val account = server.store.accounts["11000000001"]!!
        val scheduled = Store.Payment("PAY-7101", 40.0, java.time.LocalDate.now().plusDays(5), "VISA", "W-1", "SCHEDULED")
        account.payments.add(scheduled)
        try {
            val (screen, rows) = openHistory()
            rows.first { it.texts().contains("Past activity") }.findViewWithTag<View>("HEADER").performClick()
            val all = Robolectric.buildActivity(AccountMoreActivityActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
            val allRows = (all.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as android.widget.ListView
            // the posted payment and the bill, not the scheduled $40.00 (that one is upcoming)
            assertEquals(listOf("Bill  $%.2f".format(account.balance.toFloat()), "Paid  $118.40"), (0 until allRows.count).map { allRows.adapter.getItem(it) })
        } finally { account.payments.remove(scheduled) }
    }

    /** Upcoming soonest first, past newest first, whatever order the server lists them in: the latest bill is not left behind "view more". */
    @Test
    fun eachPartOfTheHistoryListsItsEntriesByDate() {
        val account = server.store.accounts["11000000001"]!!
        val today = java.time.LocalDate.now()
        val added = listOf(Store.Payment("PAY-0700", 60.0, today.minusDays(70), "VISA", "W-1", "POSTED"), Store.Payment("PAY-0950", 20.0, today.minusDays(5), "VISA", "W-1", "POSTED"),
            Store.Payment("PAY-7201", 40.0, today.plusDays(5), "VISA", "W-1", "SCHEDULED"), Store.Payment("PAY-7202", 41.0, today.plusDays(2), "VISA", "W-1", "SCHEDULED"))
        account.payments.addAll(added)
        try {
            val amounts = openHistory().second.map { it.texts() }.filter { it.size == 3 }.map { it.last() }
            assertEquals(listOf("$41.00", "$40.00", "$20.00", "$%.2f".format(account.balance), "$118.40"), amounts)
        } finally { account.payments.removeAll(added) }
    }

    /** An account not billed yet and with no payments: the history says there is no activity (the stand-in lists no dateless bill). */
    @Test
    fun anAccountWithNoBillsOrPaymentsShowsNoActivity() {
        val account = server.store.accounts["11000000001"]!!
        val (payments, billDate) = ArrayList(account.payments) to account.billDate
        account.payments.clear(); account.billDate = null
        try {
            val screen = openHistory().first
            // the empty notice in place of the list
            assertEquals(View.GONE, screen.binding.list.visibility)
            assertTrue(screen.binding.root.texts().contains(screen.getString(R.string.account_activity_empty_autopay)))
        } finally { account.payments.addAll(payments); account.billDate = billDate }
    }

    @Test
    fun enrollingFromTheHistorysAutoPayOfferTakesTheOfferAway() {
        val account = server.store.accounts["11000000001"]!!.also { it.autoPay = null }
        try {
            val history = Robolectric.buildActivity(AccountActivityActivity::class.java, BillTab.click(BillTab.open(compose), R.id.bill_history).intent).setup().visible()
            val screen = history.get()
            val offer = screen.getString(R.string.account_activity_autopay)
            val list = screen.binding.list
            fun offered() = list.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
                .texts(onlyShown = true).contains(offer)
            SignedIn.until { !screen.viewModel.isLoading && offered() }
            SignedIn.press((0 until list.childCount).map { list.getChildAt(it) }.first { offer in it.texts() })
            val started = generateSequence { shadowOf(screen).nextStartedActivity }.first { it.component?.className == AutoPayActivity::class.java.name }
            val autoPay = Robolectric.buildActivity(AutoPayActivity::class.java, started).setup().get()
            SignedIn.until { (autoPay.viewModel as AccountFormViewModel).detailsLoaded }
            SignedIn.press(autoPay.binding.draratixButtonInputWrapper)
            SignedIn.until { autoPay.supportFragmentManager.findFragmentByTag("wallet_sheet") != null }
            val sheet = autoPay.supportFragmentManager.findFragmentByTag("wallet_sheet") as wallet.WalletSheet
            SignedIn.press(((sheet.requireView() as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(0))
            SignedIn.press((autoPay.binding as app.ui.binding.ItemDetailBinding2).checkBox)
            SignedIn.press(autoPay.stickyCtaButton)
            SignedIn.until { autoPay.isFinishing }
            // back on the history, enrolled: no offer to enroll any more
            history.pause().resume()
            SignedIn.until { !offered() }
        } finally { account.autoPay = null }
    }

    @Test
    fun aPaymentRowOfTheHistoryOpensItsDetails() {
        val (screen, rows) = openHistory()
        rows.first { it.texts().firstOrNull() == "Paid" }.performClick()
        val details = generateSequence { shadowOf(screen).nextStartedActivity }.first { it.component?.className != AccountActivityActivity::class.java.name }
        assertEquals(AccountActivityDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("PAY-0900", details.getParcelableExtra<Activity2>("com.draratix.mobile.activity.PAYMENT_DETAILS")!!.reference)
        // the details name the payment's amount Amount, not Balance
        val shown = Robolectric.buildActivity(AccountActivityDetailsActivity::class.java, details).setup().visible().get().window.decorView.texts(onlyShown = true)
        assertTrue(shown.toString(), shown.windowed(2).contains(listOf("Amount", "$118.40")) && "Balance" !in shown)
    }

    @Test
    fun aBillRowOfTheHistoryDownloadsThatBillsPdf() {
        val (screen, rows) = openHistory()
        val viewer = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "pdf.viewer"; name = "Viewer" } }
        shadowOf(screen.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW).setType("application/pdf"), viewer)
        shadowOf(screen.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        rows.first { it.texts().firstOrNull() == "Bill" }.performClick()
        val manager = shadowOf(screen.getSystemService(DownloadManager::class.java))
        assertEquals(1, manager.requestCount)
        val request = shadowOf(manager.getRequest(0))
        val download = URL(request.uri.toString()).openConnection().apply { request.requestHeaders.forEach { setRequestProperty(it.first, it.second) } }
        val file = File(request.destination.path!!).apply { parentFile!!.mkdirs(); writeBytes(download.getInputStream().readBytes()) }
        request.status = DownloadManager.STATUS_SUCCESSFUL
        screen.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(file.readText().startsWith("%PDF") && file.readText().contains("11000000001"))
        // the bill of that row's date (the stand-in's PDF names the date it was asked for)
        assertTrue(file.readText(), file.readText().contains(" " + server.store.accounts["11000000001"]!!.billDate + " "))
        // the started-activity queue also holds the screen's own launch: the viewer is the ACTION_VIEW one
        val opened = generateSequence { shadowOf(screen).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("application/pdf", opened.type)
        assertEquals("com.ifactorconsulting.delmarva.fileprovider", opened.data!!.authority)
    }

    /** From Android 13 storage access is never granted: a bill row asks for it, and Android's answer (denied) still downloads that bill. */
    @Test
    fun aBillRowWithoutStorageAccessDownloadsTheBillOnceAsked() {
        val (screen, rows) = openHistory()
        val viewer = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "pdf.viewer"; name = "Viewer" } }
        shadowOf(screen.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW).setType("application/pdf"), viewer)
        rows.first { it.texts().firstOrNull() == "Bill" }.performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        // what Android hands the screen back for its request
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        assertEquals(1, shadowOf(screen.getSystemService(DownloadManager::class.java)).requestCount)
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

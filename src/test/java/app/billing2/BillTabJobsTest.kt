package app.billing2

import android.app.DownloadManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.ui.common.MainActivity
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.draratix.mobile.ui.billing.breakdown.BillBreakdownActivity
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import stub.server.StandInServer

/** The shell's Bill tab, signed in from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BillTabJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun openBill() = BillTab.open(compose)

    private fun ActivityScenario<MainActivity>.text(id: Int) = BillTab.text(this, id)

    private fun day(date: java.time.LocalDate) = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()))

    @Test
    fun billTabShowsTheBalanceDueDateAndCharges() {
        val bill = openBill()
        bill.onActivity { assertTrue(it.supportFragmentManager.findFragmentById(R.id.nav_pages_container) is BillViewFragment) }
        val account = server.store.accounts["11000000001"]!!
        assertEquals("$142.37", bill.text(R.id.bill_amount_due))
        assertEquals("Due " + day(account.dueDate), bill.text(R.id.bill_due_date))
        assertEquals("Bill of " + day(account.billDate), bill.text(R.id.bill_date))
        assertEquals("Delivery charges $85.42", bill.text(R.id.bill_delivery))
    }

    /** On a phone west of the utility (Los Angeles) the tab's due date and bill date are the bill's own (the utility's calendar days), not the day before. */
    @Test
    fun theDueDateAndBillDateAreTheBillsOnAPhoneInAnotherZone() {
        SignedIn.onAPhoneInLosAngeles {
            val bill = openBill()
            val account = server.store.accounts["11000000001"]!!
            val day = java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")
            assertEquals(listOf("Due " + account.dueDate.format(day), "Bill of " + account.billDate.format(day)), listOf(bill.text(R.id.bill_due_date), bill.text(R.id.bill_date)))
        }
    }

    /** A payment scheduled for a later day is not yet made: the tab's last payment stays the one paid (118.40, 40 days ago). */
    @Test
    fun aScheduledPaymentIsNotTheLastPayment() {
        val account = server.store.accounts["11000000001"]!!
        val today = java.time.LocalDate.now()
        account.payments.add(stub.server.Store.Payment("PAY-2000", 142.37, today.plusDays(3), "VISA", "W-1", "SCHEDULED"))
        try {
            val bill = openBill()
            assertEquals("Last payment $118.40 on " + day(today.minusDays(40)), bill.text(R.id.bill_last_payment))
        } finally { account.payments.removeIf { it.confirmation == "PAY-2000" } }
    }

    /** Nothing past due (Alex's account): the tab shows no past-due line, not an empty one. */
    @Test
    fun nothingPastDueShowsNoPastDueLine() {
        var shown = true
        openBill().onActivity { shown = it.findViewById<View>(R.id.bill_past_due).isShown }
        assertTrue(!shown)
    }

    @Test
    fun billComparisonShowsTheStandInsCompareBills() {
        val bill = openBill()
        // the stand-in compares the latest bill ($142.37) with the previous one ($118.40)
        SignedIn.until { bill.text(R.id.bill_comparison_difference) == "$23.97" }
        assertTrue(bill.text(R.id.bill_comparison).isNotEmpty())
        // the bill changed at the server ($91.05): pulling the tab down compares the new bill, not the one asked before
        val account = server.store.accounts["11000000001"]!!
        val before = account.balance.also { account.balance = 91.05 }
        lateinit var shell: MainActivity
        bill.onActivity { shell = it }
        try {
            SignedIn.pull(shell.findViewById(R.id.bill_refresh))
            SignedIn.until { bill.text(R.id.bill_amount_due) == "$91.05" && bill.text(R.id.bill_comparison_difference) == "$27.35" }
        } finally { account.balance = before }
    }

    @Test
    fun aBillHigherThanTheLastReadsAsARise() {
        val bill = openBill()
        // the latest bill ($142.37) is $23.97 above the previous one ($118.40)
        SignedIn.until { bill.text(R.id.bill_comparison_difference) == "$23.97" }
        assertEquals("Your Electricity cost rose by $23.97 in peak hours (electric use).", bill.text(R.id.bill_comparison_peak))
    }

    @Test
    fun billPdfDownloadsFromTheStandInAndOpensInTheViewer() {
        val bill = openBill()
        lateinit var shell: MainActivity
        bill.onActivity { shell = it }
        val viewer = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "pdf.viewer"; name = "Viewer" } }
        shadowOf(shell.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW).setType("application/pdf"), viewer)
        app.home.SignedIn.press(shell.findViewById<View>(R.id.bill_view_pdf))
        // what the system's DownloadManager does with the app's request: fetch it (with its headers) into its destination
        val manager = shadowOf(shell.getSystemService(DownloadManager::class.java))
        assertEquals(1, manager.requestCount)
        val request = shadowOf(manager.getRequest(0))  // the first id Robolectric's DownloadManager gives
        val download = URL(request.uri.toString()).openConnection().apply { request.requestHeaders.forEach { setRequestProperty(it.first, it.second) } }
        val file = File(request.destination.path!!).apply { parentFile!!.mkdirs(); writeBytes(download.getInputStream().readBytes()) }
        request.status = DownloadManager.STATUS_SUCCESSFUL
        shell.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(file.readText().startsWith("%PDF") && file.readText().contains("11000000001"))
        val opened = shadowOf(shell).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("application/pdf", opened.type)
        assertEquals("com.ifactorconsulting.delmarva.fileprovider", opened.data!!.authority)
    }

    /** On a phone west of the utility (Los Angeles) View bill (PDF) brings the latest bill, of the bill's own date, not of the day before. */
    @Test
    fun billPdfOnAPhoneInAnotherZoneIsTheLatestBills() {
        SignedIn.onAPhoneInLosAngeles {
            lateinit var shell: MainActivity
            openBill().onActivity { shell = it }
            val viewer = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "pdf.viewer"; name = "Viewer" } }
            shadowOf(shell.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW).setType("application/pdf"), viewer)
            SignedIn.press(shell.findViewById<View>(R.id.bill_view_pdf))
            val request = shadowOf(shadowOf(shell.getSystemService(DownloadManager::class.java)).getRequest(0))
            val download = URL(request.uri.toString()).openConnection().apply { request.requestHeaders.forEach { setRequestProperty(it.first, it.second) } }
            // the stand-in's PDF names the date it was asked for
            val pdf = String(download.getInputStream().readBytes())
            assertTrue(pdf, pdf.contains(" " + server.store.accounts["11000000001"]!!.billDate + " "))
        }
    }

    @Test
    fun billPdfWithNoViewerInstalledOffersTheStoreSearchInstead() {
        lateinit var shell: MainActivity
        openBill().onActivity { shell = it }
        app.home.SignedIn.press(shell.findViewById<View>(R.id.bill_view_pdf))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, shadowOf(shell.getSystemService(DownloadManager::class.java)).requestCount)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("http://play.google.com/store/search?q=pdf&c=apps", generateSequence { shadowOf(shell).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }.dataString)
    }

    @Test
    fun billBreakdownSplitsTheLatestBillIntoItsCharges() {
        val started = BillTab.click(openBill(), R.id.bill_breakdown)
        val screen = Robolectric.buildActivity(BillBreakdownActivity::class.java, started.intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        fun View.texts(): List<String> = (this as? TextView)?.let { listOf(it.text.toString()) }
            ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList()
        // delivery, supply and taxes of the $142.37 bill, and their total
        assertEquals(listOf("$142.37", "Delivery charges", "$85.42", "Supply charges", "$42.71", "Taxes and fees", "$14.24"),
            screen.findViewById<View>(android.R.id.content).texts())
        // its title reads in a bar above the breakdown
        val title = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "Understand your bill", View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown }
        assertTrue(android.graphics.Rect().also { title.getGlobalVisibleRect(it) }.bottom <= IntArray(2).also { screen.findViewById<View>(android.R.id.content).getLocationInWindow(it) }[1])
    }

    @Test
    fun anActivePrepaidAccountsBannerOpensThePrepaidPage() {
        val account = server.store.accounts["11000000001"]!!.also { it.prepaidStatus = "ACTIVE" }
        lateinit var shell: MainActivity
        try { openBill().onActivity { shell = it } } finally { account.prepaidStatus = "" }
        SignedIn.press(shell.findViewById<android.view.ViewGroup>(R.id.bill_prepaid_banner).getChildAt(0))
        assertEquals("https://www.draratix-dpl.com/prepaid", generateSequence { shadowOf(shell).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }.dataString)
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

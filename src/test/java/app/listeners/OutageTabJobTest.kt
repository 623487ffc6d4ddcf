package app.listeners

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.outage.map.OutageMapActivity
import com.draratix.mobile.ui.outage.report.ReportOutageActivity
import org.junit.AfterClass
import android.webkit.WebView
import com.medallia.digital.mobilesdk.MedalliaDigital
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.StandInServer

/** Signed-in outage jobs: the shell's Outage tab, the report it opens, the map. */
@RunWith(RobolectricTestRunner::class)
class OutageTabJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    companion object {
        // one server for the class: the app's network client keeps the first address it was given
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
    }

    private fun openOutageTab(): ActivityScenario<MainActivity> =
        // as the launcher's Outage shortcut opens the shell: on the Outage tab
        ActivityScenario.launch<MainActivity>(compose.signIn().putExtra(MainActivity.EXTRA_NAVIGATION_SELECTION, R.id.action_global_outage_landing)).also { s ->
            s.onActivity {
                assertTrue(it.supportFragmentManager.findFragmentById(R.id.nav_pages_container) is OutageFragment)
                while (shadowOf(it).nextStartedActivity != null || shadowOf(it).nextStartedActivityForResult != null) Unit // the launch itself was recorded as started
            }
        }

    private fun ActivityScenario<MainActivity>.click(id: Int): Intent? {
        var started: Intent? = null
        waitUntil {
            onActivity {
                app.home.SignedIn.press(it.findViewById<View>(id))
                val shadow = shadowOf(it)
                started = shadow.nextStartedActivity ?: shadow.nextStartedActivityForResult?.intent
            }
            started != null
        }
        return started
    }

    @Config(qualifiers = "w360dp-h640dp")
    @Test fun outageTabShowsTheAccountsOutageStatus() {
        val now = java.time.ZonedDateTime.now()
        server.store.accounts["11000000001"]!!.outage = stub.server.Store.Outage("OUT-7", "allOut", "3025550101", now, now.plusHours(4)).also { it.cause = "Tree Contact" }
        val tab = openOutageTab()
        waitUntil { tab.texts().contains("Power is out") }
        // an electric account: no gas-only notice
        tab.onActivity { assertTrue(!it.findViewById<View>(R.id.outage_gas_body).isShown) }
        // the tracker card: the stand-in's estimate, cause and body for the stored outage
        // in the utility's zone, as the guest's status gives it (whatever the machine's zone)
        val etr = now.plusHours(4).withZoneSameInstant(app.util.DateFormats.zoneId()).format(java.time.format.DateTimeFormatter.ofPattern("h:mm a 'on' MMM d", java.util.Locale.US))
        waitUntil { tab.texts().contains("Estimated restoration: $etr") }
        assertTrue(tab.texts().containsAll(listOf("Cause: tree contact", "Your outage OUT-7 is reported; a crew will be assigned.")))
        // the tracker's steps, first to fifth, read their titles
        tab.onActivity { val b = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.OutageItemBinding>(it.findViewById(R.id.outage_details_card))!!
            assertEquals(listOf("Outage reported", "Crew assigned", "Crew en route", "Crew on site", "Power restored"),
                listOf(b.firstStepTitle, b.secondStepTitle, b.thirdStepTitle, b.fourthStepTitle, b.fifthStepTitle).map { v -> if (v.isShown) v.text.toString() else "" })
            // and read in that order down the card, each step's icon over its title and its line under it (#118)
            val steps = listOf(b.firstStepIcon, b.firstStepTitle, b.firstStepLine, b.secondStepIcon, b.secondStepTitle, b.secondStepLine,
                b.thirdStepIcon, b.thirdStepTitle, b.thirdStepLine, b.fourthStepIcon, b.fourthStepTitle, b.fourthStepLine, b.fifthStepIcon, b.fifthStepTitle)
            val tops = steps.map { v -> IntArray(2).also(v::getLocationOnScreen)[1] }
            assertTrue("step views' tops $tops", steps.all { v -> v.isShown } && tops.zipWithNext().all { (a, c) -> a < c }) }
        // the tracker card's survey link: the survey SDK (stand-in) shows form 989 with the tracker's parameters
        tab.onActivity { app.home.SignedIn.press(androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.DetailLayoutBinding>(it.findViewById(R.id.outage_details_card))!!.primaryText) }
        assertEquals("989", MedalliaDigital.lastFormId)
        assertEquals("OutageTracker", MedalliaDigital.customParameters["PageName"])
        assertEquals("5000001", MedalliaDigital.customParameters["CustomerId"])   // the signed-in customer, kept at sign-in
        server.store.accounts["11000000001"]!!.outage = null
    }

    /** During an outage the tracker card's restoration-time info image, its safety-hazard card and its why-happened link (which says so) each open their dialog, closed again with its close button. */
    @Test fun theTrackerCardsInfoImageAndSafetyHazardCardOpenTheirDialogs() {
        server.store.accounts["11000000001"]!!.outage = stub.server.Store.Outage("OUT-8", "allOut", "3025550101", java.time.ZonedDateTime.now(), java.time.ZonedDateTime.now().plusHours(3))
        val tab = openOutageTab()
        waitUntil { tab.texts().contains("Power is out") }
        tab.onActivity { main ->
            val card = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.DetailLayoutBinding>(main.findViewById(R.id.outage_details_card))!!
            fun opens(view: View, tag: String, title: Int, body: Int) {
                app.home.SignedIn.press(view)
                var dialog: androidx.fragment.app.DialogFragment? = null
                waitUntil { dialog = main.supportFragmentManager.findFragmentByTag(tag) as? androidx.fragment.app.DialogFragment; dialog?.dialog?.isShowing == true }
                val texts = dialog!!.requireView().all().filterIsInstance<android.widget.TextView>().map { it.text.toString() }
                assertTrue(texts.containsAll(listOf(main.getString(title), main.getString(body))))
                app.home.SignedIn.press(dialog!!.requireView().findViewById(R.id.info_dialog_close))
                waitUntil { main.supportFragmentManager.findFragmentByTag(tag) == null }
            }
            opens(card.image, "etrDialogFragment", R.string.outage_etr_info_title, R.string.outage_etr_info_body)
            opens(card.card, "SafetyHazardDialogFragment", R.string.outage_safety_hazard_title, R.string.outage_safety_hazard_body)
            assertEquals("Why did this happen?", card.actionButton.text.toString())
            opens(card.actionButton, "whyHappenedDialogFragment", R.string.outage_why_happened_title, R.string.outage_why_happened_message)
        }
        server.store.accounts["11000000001"]!!.outage = null
    }

    /** The tab's account picker: another account picked, the tab shows that account's outage and address; picked back, the first's again. */
    @Test fun outageTabShowsTheStatusOfTheAccountPickedInItsPicker() {
        server.store.accounts["11000000002"]!!.outage = stub.server.Store.Outage("OUT-9", "allOut", "3025550101", java.time.ZonedDateTime.now(), java.time.ZonedDateTime.now().plusHours(2))
        val tab = openOutageTab()
        lateinit var outage: OutageFragment
        tab.onActivity { outage = it.supportFragmentManager.findFragmentById(R.id.nav_pages_container) as OutageFragment }
        waitUntil { outage.viewModel.serviceAccount?.accountNumber == "11000000001" && outage.viewModel.viewState != AccountViewModel.ViewState.LOADING }
        assertTrue(!tab.texts().contains("Power is out"))
        // an ordinary status: no headline of its own, nothing to try again; the footer's button says what it does
        waitUntil { tab.texts().contains("Power is on") }
        assertTrue(!tab.texts().contains("Not selected") && !tab.texts().contains("Try again"))
        tab.onActivity {
            assertEquals(it.getString(R.string.alerts_manage_preferences), it.findViewById<android.widget.TextView>(R.id.bank_change_button).text.toString())
        }
        val picker = outage.requireView().findViewById<View>(R.id.button_view)
        val address = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.AccountRowBinding>(picker)!!.titleText4
        fun pick(number: String) {
            app.home.SignedIn.press(picker)
            lateinit var list: androidx.recyclerview.widget.RecyclerView
            waitUntil {
                val sheet = outage.childFragmentManager.findFragmentByTag("account_picker") as? accountsheet.AccountSheetDialogFragment
                sheet?.dialog?.takeIf { it.isShowing }?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.account_sheet_list)?.also { list = it }?.adapter?.itemCount == 2
            }
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            val row = (0..1).map { list.findViewHolderForAdapterPosition(it) as accountsheet.AccountSheetAdapter.AccountViewHolder }
                .first { it.binding.viewModel!!.account.accountNumber == number }.itemView
            assertTrue(row.isShown && row.isEnabled)
            row.performClick()
            // the address line above the picker: the picked account's
            waitUntil { address.isShown && address.text.toString() == server.store.accounts[number]!!.premises[0].address() }
        }
        pick("11000000002")
        waitUntil { tab.texts().contains("Power is out") }
        assertEquals("11000000002", outage.viewModel.serviceAccount!!.accountNumber)
        pick("11000000001")
        waitUntil { !tab.texts().contains("Power is out") }
        server.store.accounts["11000000002"]!!.outage = null
    }

    /** Job 2: the report form from the tab's button, with what is wrong, a phone and a comment, submitted; the stand-in keeps it with the comment, flagged unusual, the survey SDK gets the report's parameters, the tab says so. */
    @Test fun outageTabReportsAnOutageThatTheServerKeeps() {
        val tab = openOutageTab()
        val intent = tab.click(R.id.refresh_button)!!
        assertEquals(ReportOutageActivity::class.java.name, intent.component!!.className)
        lateinit var asked: org.robolectric.shadows.ShadowActivity.IntentForResult
        tab.onActivity { asked = shadowOf(it).nextStartedActivityForResult }
        Robolectric.buildActivity(ReportOutageActivity::class.java, intent).setup().use { c ->
            val report = c.get()
            // job 1's meter ping: the form pings the account's meter on opening; the stand-in's meter has power (no outage kept yet),
            // so the form is eligible and, with its voltage read, ready to submit
            waitUntil { report.viewModel.outageDetails.preference != null }
            assertTrue(report.viewModel.eligible && report.viewModel.isReadyToSubmit)
            // what is wrong: the customer taps Part out
            app.home.SignedIn.tap(app.home.SignedIn.segment(report.findViewById(R.id.report_outage_kind), "Part out")) { report.viewModel.report.kind == app.billing3.OutageState.Kind.PartOut }
            report.contactEditText.setText("3025550101")
            assertTrue(report.unusualTextView.isShown && report.unusualTextView.isEnabled)
            report.unusualTextView.setText("Sparks at the pole by the driveway")
            waitUntil { report.rootBinding.stickyCtaButton.isEnabled }
            report.rootBinding.stickyCtaButton.performClick()
            waitUntil { server.store.accounts["11000000001"]!!.outage != null && report.isFinishing }
            val kept = server.store.accounts["11000000001"]!!.outage!!
            assertEquals("PartOut", kept.issue)
            assertEquals("Sparks at the pole by the driveway", kept.unusualMessage)
            assertEquals("true", kept.unusual)
            assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)
            assertEquals("ReportOutage", MedalliaDigital.customParameters["PageName"])
            assertTrue(MedalliaDigital.customParameters.containsKey("OutageEtr"))
            tab.onActivity { it.activityResultRegistry.dispatchResult(asked.requestCode, Activity.RESULT_OK, Intent()) }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(report.getString(R.string.report_outage_success), ShadowToast.getTextOfLatestToast())
            waitUntil { tab.texts().containsAll(listOf("Power is out", "Your outage has been reported.")) } // the tab reloads without a pull
        }
        server.store.accounts["11000000001"]!!.outage = null
    }

    /** A status load that fails (a 500) shows the no-network overlay; its Try again, the server back, loads the status and the overlay goes. */
    @Test fun theNoNetworkOverlaysTryAgainLoadsTheStatus() {
        server.store.down += "auth/accounts/11000000001/outage"
        try {
            val tab = openOutageTab()
            lateinit var overlay: app.ui.binding.CheckableButtonBinding
            tab.onActivity { overlay = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.AbstractForecastBinding>(it.supportFragmentManager.findFragmentById(R.id.nav_pages_container)!!.requireView())!!.includeDataUnavailable }
            waitUntil { overlay.actionButton.isShown }
            server.store.down.clear()
            tab.onActivity { app.home.SignedIn.press(overlay.actionButton) }
            waitUntil { tab.texts().contains("Power is on") }
            assertTrue(!overlay.root.isShown)
        } finally { server.store.down.clear() }
    }

    /** The tab's Report an outage row opens the report form, as its Report outage button does; the form's title reads in its bar, the form below it, and the bar's up arrow leaves the form as Back does. */
    @Test fun outageTabsReportRowOpensTheReportForm() {
        val intent = openOutageTab().click(R.id.click_handler_button)!!
        assertEquals(ReportOutageActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(ReportOutageActivity::class.java, intent).setup().use { c ->
            val report = c.get()
            app.home.SignedIn.titleReadsInItsBar(report, "Report an outage")
            val bar = report.findViewById<android.view.ViewGroup>(R.id.toolbar)
            fun rect(v: View) = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
            assertTrue(rect(report.findViewById(R.id.report_outage_kind)).top >= rect(bar).bottom)
            app.home.SignedIn.press((0 until bar.childCount).map { bar.getChildAt(it) }.single { it is android.widget.ImageButton })
            assertTrue(report.isFinishing && shadowOf(report).resultCode == Activity.RESULT_CANCELED)
        }
    }

    /** An account cut for non-payment: the tab says so with its pay button, as Home's card does, and its Report outage opens no form. */
    @Test fun anAccountCutForNonPaymentShowsItsStateAndNoReport() {
        server.store.accounts["11000000001"]!!.cutForNoPay = true
        try {
            val tab = openOutageTab()
            waitUntil { tab.texts().contains("Service is off for non-payment") }
            tab.onActivity {
                val binding = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.AbstractForecastBinding>(it.supportFragmentManager.findFragmentById(R.id.nav_pages_container)!!.requireView())!!
                assertTrue(binding.buttonNonPay.isShown && !binding.layoutReportOutage.isEnabled)
                app.home.SignedIn.press(binding.refreshButton)
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(null, shadowOf(it).nextStartedActivityForResult)
                assertEquals(null, shadowOf(it).nextStartedActivity)
                // its pay button reads Pay bill; a tap opens the payment form, as Home's pay action does
                assertEquals("Pay bill", binding.buttonNonPay.text.toString())
                app.home.SignedIn.press(binding.buttonNonPay)
                assertEquals(com.draratix.mobile.ui.billing.payment.NewPaymentActivity::class.java.name, shadowOf(it).nextStartedActivity?.component?.className)
            }
        } finally { server.store.accounts["11000000001"]!!.cutForNoPay = false }
    }

    /** The stand-in's outage area under maintenance: the tab shows its maintenance notice, not the account's status. */
    @Config(qualifiers = "w360dp-h640dp") // a small phone: the notice at the bottom must leave the tab's last rows reachable
    @Test fun outageMaintenanceShowsTheTabsMaintenanceNotice() {
        server.store.maintenance["outage"] = true
        try {
            val tab = openOutageTab()
            waitUntil { tab.texts().contains("The app is down for maintenance. Please try again later.") }
            // the notice says its sentence once, the tab no non-service sentence for an account in service
            assertEquals(1, tab.texts().count { it == "The app is down for maintenance. Please try again later." })
            assertTrue("This account has no active electric service." !in tab.texts())
            // the notice lies clear of the account picker, on a background of its own
            tab.onActivity {
                val outage = it.supportFragmentManager.findFragmentById(R.id.nav_pages_container)!!.requireView()
                val notice = outage.findViewById<View>(R.id.labels_layout).parent as View
                val picker = android.graphics.Rect().also(outage.findViewById<View>(R.id.button_view)::getGlobalVisibleRect)
                assertTrue(!android.graphics.Rect.intersects(android.graphics.Rect().also(notice::getGlobalVisibleRect), picker))
                assertEquals(255, (notice.background as android.graphics.drawable.ColorDrawable).alpha)
            }
            // scrolled to its end, as a customer's fling takes it, the tab's last rows lie above the notice
            tab.onActivity {
                val outage = it.supportFragmentManager.findFragmentById(R.id.nav_pages_container)!!.requireView()
                val scroll = outage.all().filterIsInstance<android.widget.ScrollView>().first { s -> s.findViewById<View>(R.id.outage_footer) != null }
                scroll.scrollTo(0, scroll.getChildAt(0).height)
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the next frames lay the tab out
            tab.onActivity {
                val outage = it.supportFragmentManager.findFragmentById(R.id.nav_pages_container)!!.requireView()
                val notice = outage.findViewById<View>(R.id.labels_layout).parent as View
                val noticeTop = IntArray(2).also(notice::getLocationOnScreen)[1]
                assertTrue(notice.isShown && notice.height > 0)
                for (id in listOf(R.id.outage_footer, R.id.bank_change_button)) {
                    val row = outage.findViewById<View>(id)
                    val top = IntArray(2).also(row::getLocationOnScreen)[1]
                    assertTrue(row.isShown && row.height > 0)
                    assertTrue("row ${it.resources.getResourceEntryName(id)} ends at ${top + row.height}, the notice starts at $noticeTop", top + row.height <= noticeTop)
                }
            }
        } finally { server.store.maintenance.clear() }
    }

    @Test fun outageTabOpensTheMap() {
        val intent = openOutageTab().click(R.id.map_button)!!
        assertEquals(OutageMapActivity::class.java.name, intent.component!!.className)
        val map = Robolectric.buildActivity(OutageMapActivity::class.java, intent).setup().get()
        val web = map.window.decorView.all().filterIsInstance<WebView>().single()
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(server.baseUrl() + "maps/outage?opco="))
        // the map asks for the location, a permission the app declares (a device refuses an undeclared one)
        val declared = map.packageManager.getPackageInfo(map.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        assertTrue(declared.containsAll(shadowOf(map).lastRequestedPermission.requestedPermissions.toList()))
    }

    @Test fun theMapsOwnPageGetsTheLocationAndAPageItLinksToDoesNot() {
        val intent = openOutageTab().click(R.id.map_button)!!
        val map = Robolectric.buildActivity(OutageMapActivity::class.java, intent).setup().get()
        val web = map.window.decorView.all().filterIsInstance<WebView>().single()
        val allowed = mutableMapOf<String, Boolean>()
        val callback = android.webkit.GeolocationPermissions.Callback { origin, allow, _ -> allowed[origin] = allow }
        web.webChromeClient!!.onGeolocationPermissionsShowPrompt(server.baseUrl(), callback)
        web.webChromeClient!!.onGeolocationPermissionsShowPrompt("https://www.example.com/", callback)
        assertEquals(mapOf(server.baseUrl() to true, "https://www.example.com/" to false), allowed)
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun ActivityScenario<MainActivity>.texts(): List<String> {
        var texts = emptyList<String>()
        onActivity { texts = it.findViewById<View>(R.id.nav_pages_container).all().filterIsInstance<android.widget.TextView>().filter { v -> v.isShown }.map { v -> v.text.toString() } }
        return texts
    }
}

package app.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.billing3.Account2
import app.billing3.AccountDetails
import app.service.ResponseCallback
import com.draratix.mobile.DraratixMobileApplication
import app.service.ApiResponse
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import app.billing3.ItemViewHolder
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness.signIn
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity
import com.draratix.mobile.ui.unauthenticated.root.AuthManagerActivity
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** From the launcher: Landing's Sign in, the browser step (the stand-in's redirect), then the MainActivity intent the app starts. */
object SignedIn {
    fun mainIntent(compose: AndroidComposeTestRule<ActivityScenarioRule<UnauthenticatedActivity>, UnauthenticatedActivity>, username: String = "alex"): Intent {
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Sign in").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sign in").performClick()
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        val authorize = Uri.parse(started.intent.getStringExtra("com.draratix.mobile.activity.auth_url"))
        val browser = URL(authorize.buildUpon().appendQueryParameter("username", username)
            .appendQueryParameter("password", "Password1!").build().toString()).openConnection() as HttpURLConnection
        browser.instanceFollowRedirects = false
        val redirect = Uri.parse(browser.getHeaderField("Location"))
        Robolectric.buildActivity(AuthManagerActivity::class.java, started.intent).setup().use { tab ->
            tab.newIntent(Intent(Intent.ACTION_VIEW, redirect))
            val auth = shadowOf(tab.get())
            shadowOf(compose.activity).receiveResult(started.intent, auth.resultCode, auth.resultIntent)
        }
        var main: Intent? = null
        compose.waitUntil(20_000) {
            generateSequence { shadowOf(compose.activity).nextStartedActivity }.forEach { if (it.component?.className == MainActivity::class.java.name) main = it else println("STARTED $it") }
            main != null
        }
        return main!!
    }

    /** What the shell's account picker does once signed in: the first active account becomes the selected one, with its details. */
    fun selectAccount() {
        val service = DraratixMobileApplication.serviceFactory.moveServiceApi
        var accounts: ApiResponse? = null
        service.fetchAccounts(object : ResponseCallback<List<Account2>> { override fun onResult(result: ApiResponse) { accounts = result } })
        until { accounts != null }
        @Suppress("UNCHECKED_CAST")
        service.setSelectedAccount((accounts!!.data as List<Account2>).first { it.active })
        var details: ApiResponse? = null
        service.fetchAccountDetails(service.getSelectedAccount(), object : ResponseCallback<AccountDetails> { override fun onResult(result: ApiResponse) { details = result } })
        until { details != null }
    }

    /** Signs in from the launcher and opens the shell on its More tab (the tab extra the shell reads); with [select],
     *  the first account is selected first, as the shell's picker does. */
    fun more(compose: ComposeTestRule, select: Boolean = false): ActivityScenario<MainActivity> {
        val intent = compose.signIn().putExtra(MainActivity.EXTRA_NAVIGATION_SELECTION, R.id.action_global_more_landing)
        if (select) selectAccount()
        return ActivityScenario.launch(intent)
    }

    /** Clicks the shell's view [id] (a More row) and hands over the intent it started. */
    fun ActivityScenario<MainActivity>.clickRow(id: Int): Intent {
        lateinit var started: Intent
        onActivity {
            press(it.findViewById<android.view.View>(id))
            val shadow = shadowOf(it)
            started = shadow.nextStartedActivity ?: shadow.nextStartedActivityForResult.intent
        }
        return started
    }

    /** Signs in from the launcher with the account selected, opens the shell on its Bill tab and waits for the bill;
     *  the shell's own launch is drained from the started-activity queues. */
    fun billTab(compose: ComposeTestRule): MainActivity {
        val intent = compose.signIn()
        selectAccount()
        lateinit var shell: MainActivity
        ActivityScenario.launch<MainActivity>(intent.putExtra(MainActivity.EXTRA_NAVIGATION_SELECTION, R.id.action_global_bill_landing)).onActivity { shell = it }
        while (shadowOf(shell).nextStartedActivity != null || shadowOf(shell).nextStartedActivityForResult != null) Unit
        until { shell.findViewById<android.widget.TextView>(R.id.bill_amount_due).text.isNotEmpty() }
        return shell
    }

    /** Signs in from the launcher with the account selected (with [select] false, the tab is the first screen to ask for it; with [offline], the phone then loses its network), opens the shell on its Usage tab (its own launch drained from
     *  the started-activity queues), lays out the tab's tools list and hands over the shell and the list. */
    fun usageTools(compose: ComposeTestRule, offline: Boolean = false, select: Boolean = true, body: (MainActivity, RecyclerView) -> Unit) {
        val intent = compose.signIn().putExtra(MainActivity.EXTRA_NAVIGATION_SELECTION, R.id.action_global_usage_landing)
        if (select) selectAccount()
        if (offline) shadowOf(DraratixMobileApplication.INSTANCE.getSystemService(android.net.ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        ActivityScenario.launch<MainActivity>(intent).onActivity { main ->
            while (shadowOf(main).nextStartedActivity != null || shadowOf(main).nextStartedActivityForResult != null) Unit
            val tab = main.supportFragmentManager.findFragmentById(R.id.nav_pages_container) as usage.UsageFragment
            val tools = tab.requireView().findViewById<RecyclerView>(R.id.usage_tools_recycler)
            tools.measure(0, 0); tools.layout(0, 0, 1080, 4000)
            shadowOf(Looper.getMainLooper()).idle()
            body(main, tools)
        }
    }

    /** Opens the Usage tab's tools list, clicks the row of [id] and hands over the intent it started. */
    fun openTool(compose: ComposeTestRule, id: usage.UsageToolItem.Id): android.content.Intent {
        lateinit var started: android.content.Intent
        usageTools(compose) { main, tools ->
            val row = (0 until tools.adapter!!.itemCount).first { (tools.adapter as usage.UsageToolsAdapter).items[it].type == id }
            press(tools.findViewHolderForAdapterPosition(row)!!.itemView)
            started = shadowOf(main).nextStartedActivity
        }
        return started
    }

    /** Signs in from the launcher, waits for Home's cards, and hands over the shell and its cards' adapter. */
    fun home(compose: ComposeTestRule, body: (MainActivity, HomeCardsAdapter) -> Unit) {
        val shell = ActivityScenario.launch<MainActivity>(compose.signIn())
        lateinit var presenter: HomePresenter
        shell.onActivity { presenter = (it.supportFragmentManager.findFragmentById(R.id.nav_pages_container) as HomeFragment).viewModel as HomePresenter }
        until { presenter.tileAdapter.itemCount > 0 }
        shell.onActivity { body(it, presenter.tileAdapter) }
    }

    /** The card at [position] as the Home list on screen shows it. */
    fun card(main: MainActivity, adapter: HomeCardsAdapter, position: Int): ViewDataBinding {
        fun lists(v: android.view.View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        val list = lists(main.window.decorView).first { it.adapter === adapter }
        until { list.findViewHolderForAdapterPosition(position) != null }
        return (list.findViewHolderForAdapterPosition(position) as ItemViewHolder<*, *>).binding
    }

    /** The Bill tab's AutoPay row for an account enrolled at the stand-in, up to AutoPayActivity with its details loaded. */
    fun enrolledAutoPay(compose: ComposeTestRule, account: stub.server.Store.Account): AutoPay {
        account.autoPay = mutableMapOf<String, Any>("status" to "ACTIVE", "confirmation_number" to "AP-1")
        val bill = app.billing2.BillTab.open(compose)
        val started = app.billing2.BillTab.click(bill, R.id.bill_autopay)
        val screen = Robolectric.buildActivity(com.draratix.mobile.ui.billing.autopay.AutoPayActivity::class.java, started.intent).setup().get()
        until { (screen.viewModel as app.billing.flow.AccountFormViewModel).detailsLoaded }
        return AutoPay(bill, started, screen)
    }

    /** AutoPay's Stop: on the unenroll screen it opens, the first reason and the button; the answer goes back to [screen]. */
    fun stopAutoPay(screen: com.draratix.mobile.ui.billing.autopay.AutoPayActivity) {
        press(screen.stickyCtaSecondaryButton)
        val asked = shadowOf(screen).nextStartedActivityForResult
        Robolectric.buildActivity(com.draratix.mobile.ui.billing.autopay.UnenrollAutoPayActivity::class.java, asked.intent).setup().use { reasons ->
            press(reasons.get().unenrollGroup.getChildAt(0))
            press(reasons.get().stickyCtaButton)
            shadowOf(screen).receiveResult(asked.intent, shadowOf(reasons.get()).resultCode, shadowOf(reasons.get()).resultIntent)
        }
    }

    /** Report outage as [caller] asked for it ([asked]): the phone typed, submitted to the stand-in, the result handed back. */
    fun reportOutage(caller: Activity, asked: org.robolectric.shadows.ShadowActivity.IntentForResult) {
        val (code, data) = reportOutage(asked.intent)
        shadowOf(caller).receiveResult(asked.intent, code, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Report outage on the form [started] opens: the phone typed, submitted to the stand-in; the form's result. */
    fun reportOutage(started: Intent): Pair<Int, Intent?> {
        assertTrue(started.component!!.className == com.draratix.mobile.ui.outage.report.ReportOutageActivity::class.java.name)
        return Robolectric.buildActivity(com.draratix.mobile.ui.outage.report.ReportOutageActivity::class.java, started).setup().use { c ->
            val report = c.get()
            until { report.viewModel.outageDetails.preference != null }
            report.contactEditText.setText("3025550101")
            press(report.rootBinding.stickyCtaButton)
            until { report.isFinishing }
            shadowOf(report).resultCode to shadowOf(report).resultIntent
        }
    }

    /** The Bill tab's Pay: an amount is due, so the app asks first; its Yes, then the intent of the payment form the tab starts. */
    fun payFromBillTab(shell: MainActivity): Intent {
        press(shell.findViewById(R.id.bill_pay))
        press((org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()   // the dialog hands the click on through its handler
        return shadowOf(shell).nextStartedActivity
    }

    /** The payment form's check animation, drawn on the looper's clock until it opens the confirmation (the form's request 814; Robolectric's for-result queue holds the terms page too). */
    fun confirmation(form: com.draratix.mobile.ui.billing.payment.NewPaymentActivity): Intent {
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888))
        var confirmation: Intent? = null
        until {
            if (confirmation == null) {
                form.paymentCheck.draw(frame)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                confirmation = generateSequence { shadowOf(form).nextStartedActivityForResult }.firstOrNull { it.requestCode == 814 }?.intent
            }
            confirmation != null
        }
        return confirmation!!
    }

    /** Opens the ModalActivity of [intent] and hands over its body text, with the image drawn above it. */
    fun modalBody(intent: Intent): android.widget.TextView {
        val modal = Robolectric.buildActivity(com.draratix.mobile.ui.common.ModalActivity::class.java, intent).setup().get()
        return androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.BaseButtonBinding>(modal.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!.titleText
    }

    data class AutoPay(val bill: ActivityScenario<MainActivity>, val started: org.robolectric.shadows.ShadowActivity.IntentForResult, val screen: com.draratix.mobile.ui.billing.autopay.AutoPayActivity)

    /** The screen's title reads whole inside its bar (id toolbar) and clear of the bar's back or close button. */
    fun titleReadsInItsBar(screen: Activity, title: String) {
        val bar = screen.findViewById<android.view.ViewGroup>(R.id.toolbar)
        fun rect(v: android.view.View) = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
        val text = ArrayList<android.view.View>().also { bar.findViewsWithText(it, title, android.view.View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown }
        assertTrue(rect(bar).contains(rect(text)) && rect(text).height() == text.height)
        val button = (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is android.widget.ImageButton }
        assertTrue(!android.graphics.Rect.intersects(rect(button), rect(text)))
    }

    /** A customer's tap: the control is scrolled into view and is shown, enabled and on screen (waiting for a pending layout or load), then clicked. */
    fun press(view: android.view.View) {
        until {
            view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
            view.isShown && view.isEnabled && view.getGlobalVisibleRect(android.graphics.Rect())
        }
        view.performClick()
    }

    /** The segment of a segmented [control] that reads [word]. */
    /** A customer's pick of account [number] on [fragment]'s account picker: the picker above the screen opens the account sheet, whose row of that account is pressed. */
    fun pickAccount(fragment: androidx.fragment.app.Fragment, number: String) {
        press(fragment.requireView().findViewById(R.id.button_view))
        lateinit var list: RecyclerView
        until { (fragment.childFragmentManager.findFragmentByTag("account_picker") as? accountsheet.AccountSheetDialogFragment)?.dialog
            ?.findViewById<RecyclerView>(R.id.account_sheet_list)?.also { list = it }?.adapter?.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        press((0..1).map { list.findViewHolderForAdapterPosition(it) as accountsheet.AccountSheetAdapter.AccountViewHolder }
            .first { it.binding.viewModel!!.account.accountNumber == number }.itemView)
    }

    fun segment(control: android.view.View, word: String): android.view.View =
        ArrayList<android.view.View>().also { control.findViewsWithText(it, word, android.view.View.FIND_VIEWS_WITH_TEXT) }.single()

    /** A customer's tap on a shown [view] (a touch down at [across] of its width, its centre unless told, and up at [lift] of it, where it went down unless told,
     *  sent through its window), then frames drawn as a device draws them (the window's whole view tree onto a canvas) until [what]: views that act in their onDraw act only when drawn. */
    fun tap(view: android.view.View, across: Float = 0.5f, lift: Float = across, what: () -> Boolean) {
        until { view.isShown && view.getGlobalVisibleRect(android.graphics.Rect()) }
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val y = at[1] + view.height / 2f
        mapOf(android.view.MotionEvent.ACTION_DOWN to across, android.view.MotionEvent.ACTION_UP to lift).forEach { (action, x) -> root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + view.width * x, y, 0)) }
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888))
        until { root.draw(frame); what() }
    }

    /** What the pull gesture on a shown layout does once it is let go: the layout calls its refresh listener. */
    fun pull(layout: SwipeRefreshLayout) {
        until { layout.isShown && layout.isEnabled }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Runs [check] with the phone's time zone west of the utility's (Los Angeles), the phone's own zone put back after. */
    fun onAPhoneInLosAngeles(check: () -> Unit) = onAPhoneIn("America/Los_Angeles", check)

    /** The same east of the utility's zone (Tokyo), where the utility's afternoon is already the next day. */
    fun onAPhoneInTokyo(check: () -> Unit) = onAPhoneIn("Asia/Tokyo", check)

    /** Runs [check] with the phone's time zone [zone], the phone's own zone put back after. A phone's date picker reads days
     *  in ICU's default zone, which Android moves with java.util's and the JVM does not: both are set. */
    fun onAPhoneIn(zone: String, check: () -> Unit) {
        val phoneZone = java.util.TimeZone.getDefault()
        val pickerZone = android.icu.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(zone))
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone(zone))
        try { check() } finally { java.util.TimeZone.setDefault(phoneZone); android.icu.util.TimeZone.setDefault(pickerZone) }
    }

    fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(what())
    }
}

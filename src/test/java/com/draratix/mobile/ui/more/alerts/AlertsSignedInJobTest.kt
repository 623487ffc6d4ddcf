package com.draratix.mobile.ui.more.alerts

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.alerts.AlertPreferencesFragment
import app.home.SignedIn
import app.ui.binding.AccountRowBinding
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.more.updates.UpdatesListActivity
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.app.Activity
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.draratix.mobile.service.MessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import android.widget.Checkable
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import stub.server.StandInServer

/** Alert preferences from sign-in: More tab → Alerts → the account's preferences. */
@RunWith(RobolectricTestRunner::class)
class AlertsSignedInJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    companion object {
        // one server for the class: the app's network client keeps the first address it was given
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** Signs in, opens the More tab and clicks one of its rows; returns the screen the row starts. */
    private fun clickMoreRow(row: Int): Intent {
        lateinit var started: Intent
        ActivityScenario.launch<MainActivity>(compose.signIn()).onActivity {
            app.home.SignedIn.press(it.bottomNavigation.findViewById<View>(R.id.action_global_more_landing))
            app.home.SignedIn.until { it.findViewById<View>(row) != null }
            app.home.SignedIn.press(it.findViewById<View>(row))
            started = shadowOf(it).nextStartedActivity
        }
        return started
    }

    /** The More tab's updates row opens the updates list, which shows the server's updates (config/alerts). */
    @Test
    fun moreUpdatesRowListsTheServersUpdates() {
        server.store.alerts.add(arrayOf("INFO", "Storm ahead", "Expect outages tonight."))
        val started = clickMoreRow(R.id.more_updates)
        assertEquals(UpdatesListActivity::class.java.name, started.component!!.className)
        Robolectric.buildActivity(UpdatesListActivity::class.java, started).setup()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Storm ahead").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun moreAlertsRowOpensTheAccountsAlertPreferences() {
        // the list shows the account's pushes the phone keeps, not the server's updates (config/alerts)
        server.store.alerts.add(arrayOf("OUTAGE", "Outage nearby", "Crews are on the way"))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.buildService(MessagingService::class.java, Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setClass(app, MessagingService::class.java)
            .putExtra("from", "/topics/DEFAULT").putExtra("accountId", "11000000001").putExtra("title", "Bill ready").putExtra("body", "Your bill of 118.40 is ready")).create().startCommand(0, 1)
        compose.waitUntil(10_000) { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
        val started = clickMoreRow(R.id.more_alerts)
        assertEquals(AlertsActivity::class.java.name, started.component!!.className)
        val alerts = Robolectric.buildActivity(AlertsActivity::class.java, started).setup().get()
        val fragment = alerts.supportFragmentManager.findFragmentById(R.id.fragment) as AlertPreferencesFragment
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); (fragment.adapter?.itemCount ?: 0) > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        val rows = ArrayList<View>().also { alerts.window.decorView.findViewsWithText(it, "Your bill of 118.40 is ready", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(rows.any { it.isShown })
        // the other account picked on the screen's account sheet: the address line above the picker is that account's
        SignedIn.pickAccount(fragment, "11000000002")
        val address = androidx.databinding.DataBindingUtil.findBinding<AccountRowBinding>(fragment.requireView().findViewById(R.id.button_view))!!.titleText4
        SignedIn.until { address.text.toString() == server.store.accounts["11000000002"]!!.premises[0].address() }
    }

    /** On a small phone the Alerts screen's title reads whole inside its bar, beside the back arrow, not over it. */
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @Test
    fun alertsTitleReadsWholeInItsBarBesideTheBackArrow() {
        val alerts = Robolectric.buildActivity(AlertsActivity::class.java, clickMoreRow(R.id.more_alerts)).setup().get()
        app.home.SignedIn.titleReadsInItsBar(alerts, "Alerts")
    }

    /** The shell sends the messaging token to noti/registration. */
    @Test
    fun theShellRegistersThePushToken() {
        ActivityScenario.launch<MainActivity>(compose.signIn())
        val token = com.google.firebase.messaging.FirebaseMessaging.getInstance().token.result
        val customer = server.store.byUsername("alex").id
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); (server.store.doc("push")[customer] as? Map<*, *>)?.get("token") == token }
    }

    /** The list's "manage preferences" opens the form; a switch changed and saved comes back on reload. */
    @Test
    fun alertPreferencesChangedAndSavedComeBackOnReload() {
        val alerts = Robolectric.buildActivity(AlertsActivity::class.java, clickMoreRow(R.id.more_alerts)).setup().get()
        app.home.SignedIn.press(alerts.findViewById<View>(R.id.header_title))
        val form = shadowOf(alerts).nextStartedActivity
        fun open(): AlertPreferencesActivity {
            val prefs = Robolectric.buildActivity(AlertPreferencesActivity::class.java, form).setup().get()
            compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); prefs.presenter.preferences != null }
            return prefs
        }
        val prefs = open()
        // the form fills the screen between the toolbar and the Save button
        val host = prefs.findViewById<View>(R.id.fragment) as ViewGroup
        assertTrue(host.height > 0 && (host.getChildAt(0) as ViewGroup).getChildAt(2).height == host.height)
        // the customer opens the payment, usage and outage sections from their headers
        for (name in listOf(R.string.alerts_section_payment, R.string.alerts_section_usage, R.string.alerts_section_outage))
            ArrayList<View>().also { prefs.window.decorView.findViewsWithText(it, prefs.getString(name), View.FIND_VIEWS_WITH_TEXT) }
                .first { it is TextView && it.text.toString() == prefs.getString(name) }.let { app.home.SignedIn.press(it) }
        shadowOf(Looper.getMainLooper()).idle()
        // each switch says what it is
        fun switch(id: Int) = prefs.findViewById<View>(id) as TextView
        assertEquals("High energy use", switch(R.id.textHigh).text)
        // a new account's AutoPay alert is on (the stand-in's first preferences); the customer turns it off and real-time pricing on
        assertEquals("AutoPay", switch(R.id.textLowBillPaid).text)
        assertTrue((switch(R.id.textLowBillPaid) as Checkable).isChecked())
        app.home.SignedIn.press(switch(R.id.textLowBillPaid))
        assertEquals("Real-time pricing", switch(R.id.textRTP).text)
        // each box shown in the Outage section says what it turns on
        val outage = (prefs.findViewById<View>(R.id.textPhoneSwitch).parent as ViewGroup).let { box -> (0 until box.childCount).map { box.getChildAt(it) } }
            .filter { it is android.widget.CheckBox && it.isShown }
        assertTrue(outage.isNotEmpty())
        assertEquals(emptyList<String>(), outage.filter { (it as TextView).text.isBlank() }.map { prefs.resources.getResourceEntryName(it.id) })
        app.home.SignedIn.press(switch(R.id.textRTP))
        assertTrue(prefs.stickyCtaButton.isEnabled)
        app.home.SignedIn.press(prefs.stickyCtaButton)
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); prefs.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(prefs).resultCode)
        shadowOf(alerts).receiveResult(form, Activity.RESULT_OK, Intent())
        assertEquals(alerts.getString(R.string.alert_preference_saved), ShadowToast.getTextOfLatestToast())
        val reloaded = open()
        assertFalse((reloaded.findViewById<View>(R.id.textLowBillPaid) as Checkable).isChecked())
        assertTrue((reloaded.findViewById<View>(R.id.textRTP) as Checkable).isChecked())
    }
}

package com.draratix.mobile.ui.more.alerts

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.alerts.AlertPreferencesFragment
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Alert preferences (issue 18, job 1) from sign-in: More tab → Alerts → the account's preferences. */
@RunWith(RobolectricTestRunner::class)
class AlertsSignedInJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    companion object {
        // one server for the class: the app's network client keeps the first address it was given
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun moreAlertsRowOpensTheAccountsAlertPreferences() {
        // the list shows the alerts the stand-in serves (config/alerts)
        server.store.alerts.add(arrayOf("OUTAGE", "Outage nearby", "Crews are on the way"))
        val more = ActivityScenario.launch<MainActivity>(compose.signIn())
        lateinit var started: Intent
        more.onActivity {
            it.showFragment(R.id.action_global_more_landing, false)
            it.findViewById<View>(R.id.more_alerts).performClick()
            started = shadowOf(it).nextStartedActivity
        }
        assertEquals(AlertsActivity::class.java.name, started.component!!.className)
        val alerts = Robolectric.buildActivity(AlertsActivity::class.java, started).setup().get()
        val fragment = alerts.supportFragmentManager.findFragmentById(R.id.fragment) as AlertPreferencesFragment
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); (fragment.adapter?.itemCount ?: 0) > 0 }
    }

    /** Issue 18, job 3: the shell sends the messaging token to noti/registration. */
    @Test
    fun theShellRegistersThePushToken() {
        ActivityScenario.launch<MainActivity>(compose.signIn())
        val token = com.google.firebase.messaging.FirebaseMessaging.getInstance().token.result
        val customer = server.store.byUsername("alex").id
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); (server.store.doc("push")[customer] as? Map<*, *>)?.get("token") == token }
    }
}

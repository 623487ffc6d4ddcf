package com.draratix.mobile.ui.more.alerts

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.storage.room.Notification2
import com.draratix.mobile.StartHarness
import com.draratix.mobile.model.database.AppDatabase
import com.draratix.mobile.service.MessagingService
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity
import com.google.firebase.messaging.FirebaseMessagingService
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Alerts with the app started from its launcher. */
@RunWith(RobolectricTestRunner::class)
class AlertsStartJobsTest {
    // without it Compose's splash animation runs on real frames and launch() never gets idle (in a fresh JVM)
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before fun startServer() { server = StartHarness.startServer() }
    @After fun stopServer() = server.stop()

    private fun stored(account: String): List<Notification2> = Executors.newSingleThreadExecutor().submit<List<Notification2>> {
        @Suppress("UNCHECKED_CAST")
        AppDatabase.getInstance(app).notificationDao().loadForAccounts(arrayOf(account)) as List<Notification2>
    }.get()

    @Test
    fun pushMessageShowsANotificationThatOpensTheApp() {
        StartHarness.launch()
        // the platform hands the data message to the app's messaging service
        val message = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setClass(app, MessagingService::class.java)
            .putExtra("from", "/topics/DEFAULT").putExtra("accountId", "11000000001").putExtra("title", "Outage nearby").putExtra("body", "Crews are on the way")
        Robolectric.buildService(MessagingService::class.java, message).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 10_000
        while (stored("11000000001").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("Outage nearby", stored("11000000001").single().title)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // tapping it opens AlertsRedirectActivity, which brings up the launcher
        val tap = shadowOf(shown.contentIntent).savedIntent
        val redirect = Robolectric.buildActivity(Class.forName(tap.component!!.className) as Class<android.app.Activity>, tap).create().get()
        assertEquals(UnauthenticatedActivity::class.java.name, shadowOf(redirect).nextStartedActivity.component!!.className)
    }
}

package com.draratix.mobile.service

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.storage.room.Notification2
import com.draratix.mobile.model.database.AppDatabase
import com.draratix.mobile.ui.common.AlertsRedirectActivity
import com.google.firebase.messaging.FirebaseMessagingService
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun deliver(vararg extras: Pair<String, String>) {
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setClass(app, MessagingService::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        Robolectric.buildService(MessagingService::class.java, intent).create().startCommand(0, 1)
    }

    private fun storedFor(account: String): List<Notification2> = Executors.newSingleThreadExecutor().submit<List<Notification2>> {
        @Suppress("UNCHECKED_CAST")
        AppDatabase.getInstance(app).notificationDao().loadForAccounts(arrayOf(account)) as List<Notification2>
    }.get()

    @Test
    fun dataMessageShowsNotificationOpeningAlertsAndIsStored() {
        deliver("from" to "/topics/DEFAULT", "title" to "No accountId", "body" to "ignored")
        deliver("from" to "/topics/DEFAULT", "google.message_id" to "m1", "accountId" to "1100000042", "title" to "Bill ready", "body" to "Your bill is ready")
        val deadline = System.currentTimeMillis() + 10_000
        while (storedFor("1100000042").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)

        val stored = storedFor("1100000042").single()
        assertEquals("Bill ready", stored.title)
        assertEquals("Your bill is ready", stored.message)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        assertEquals("/topics/DEFAULT", shown[0].channelId)
        // the channel exists, or Android 8 and later drop the notification
        assertEquals("Alerts", app.getSystemService(NotificationManager::class.java).getNotificationChannel("/topics/DEFAULT").name)
        assertEquals("Your bill is ready", shown[0].extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(AlertsRedirectActivity::class.java.name, shadowOf(shown[0].contentIntent).savedIntent.component!!.className)
    }
}

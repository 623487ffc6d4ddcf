/*
 * Receives push messages and, when the data payload carries an accountId, shows a system
 * notification with its title and body and stores it in the app database as a Notification2
 * record. Tapping the notification opens AlertsRedirectActivity. A message without data or without
 * accountId produces neither a notification nor a record. A refreshed token is only logged.
 */
package com.draratix.mobile.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.draratix.mobile.R
import com.draratix.mobile.model.database.AppDatabase
import com.draratix.mobile.ui.common.AlertsRedirectActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber
import app.storage.room.Notification2
import java.util.Random

class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.tag(MessagingService::class.java.simpleName).d("From: " + remoteMessage.from)

        if (remoteMessage.data.isNotEmpty()) {
            Timber.tag(MessagingService::class.java.simpleName)
                .d("Message data payload: " + remoteMessage.data)

            // Holds at most one record, since each incoming message adds at most one.
            val messages = ArrayList<Notification2>()

            if (remoteMessage.data.containsKey("accountId")) {
                // Missing keys give null, so title and body may be null. Only the presence of the
                // accountId key is checked.
                var title = remoteMessage.data["title"]
                var body = remoteMessage.data["body"]
                var accountId = remoteMessage.data["accountId"]

                val message = Notification2().apply {
                    this.title = title
                    this.message = body
                    this.accountNumber = accountId
                }
                messages.add(message)
            }
            // create notification
            if(messages.size > 0){
                // Only the first record drives the notification; the loop below saves every
                // record.
                val token = messages[0]

                // The random id is both the notification id and the PendingIntent request code, so
                // separate messages do not replace each other unless two ids collide.
                val notificationId = Random().nextInt()
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val intent = Intent(this, AlertsRedirectActivity::class.java)
                // Android 12 and later reject a PendingIntent without a mutability flag.
                // FLAG_ONE_SHOT lets this one fire only once.
                val pendingIntent = PendingIntent.getActivity(
                    this, notificationId, intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )

                val notificationBuilder: NotificationCompat.Builder =
                    NotificationCompat.Builder(this, "/topics/DEFAULT")
                notificationBuilder
                    .setSmallIcon(R.drawable.push_notification_icon)
                    .setColor(ContextCompat.getColor(this, R.color.notification_icon))
                    .setContentTitle(token.title)
                    .setContentText(token.message)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(token.message))
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(pendingIntent)

                val manager =
                    ContextCompat.getSystemService(applicationContext, NotificationManager::class.java)
                if (manager != null) {
                    // Android 8 and later drop a notification whose channel does not exist; creating an existing one changes nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.createNotificationChannel(
                        NotificationChannel("/topics/DEFAULT", getString(R.string.more_row_alerts), NotificationManager.IMPORTANCE_DEFAULT))
                    manager.notify(
                        notificationId, notificationBuilder.build()
                    )
                }

                // save notification to db
                for (m in messages) {
                    // The record is saved even when no NotificationManager was returned.
                    AppDatabase.getInstance(this).notificationDao().insert(m)
                }
            }
        }


    }

    override fun onNewToken(s: String) {
        // The new token is only logged and is not kept.
        Log.d("", "Refreshed Token")
    }

}

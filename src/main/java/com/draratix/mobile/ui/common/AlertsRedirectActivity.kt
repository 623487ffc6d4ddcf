package com.draratix.mobile.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Target of the push notifications (MessagingService): opens the app at its launcher activity,
 * passing on the notification's extras, and closes.
 */
class AlertsRedirectActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
            intent.extras?.let { launch.putExtras(it) }
            startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        finish()
    }
}

package com.draratix.mobile.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Target of the launcher shortcuts: hands the shortcut's extras ("shortcutAction") to the app's
 * launcher activity, whose screens act on them once they are ready, and closes.
 */
class ShortcutRedirectActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
            intent.extras?.let { launch.putExtras(it) }
            startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        finish()
    }
}

package com.draratix.mobile.ui.unauthenticated.root

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import tracking.ScreenTracker
import app.binding.AnalyticsScreen
import app.binding.AuthUrlFactory
import app.binding.CustomTabsHelper
import java.util.Calendar

/**
 * Opens the auth URL in a custom tab and hands the intent it is reopened with
 * back as the result.
 */
class AuthManagerActivity : AppCompatActivity() {

    // The link that we started the screen with
    var authUrl: String? = null

    /**
     * Guards against reopening the custom tab on every resume, since returning from the tab
     * resumes this screen again.
     */
    var urlOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authUrl = intent.getStringExtra("com.draratix.mobile.activity.auth_url")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the onResume that follows reads the new data.
        setIntent(intent)

        // Return whatever was passed
        if (intent.data != null) {
            // The whole incoming intent, not just its data URI, is returned to the caller.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val url = authUrl
        if (!urlOpened && url != null) {
            // Only the profile-edit URL is tracked as a screen view; other URLs open untracked.
            if (AuthUrlFactory.buildProfileEditUrl() == url) {
                ScreenTracker.trackScreen(this, AnalyticsScreen.MySecurityView)
            }
            urlOpened = true
            val uri = Uri.parse(url)
            val uris = arrayOf(uri)
            // Creates the shared helper lazily from the application context so it does not hold
            // this activity.
            if (CustomTabsHelper.instance == null) {
                CustomTabsHelper.instance = CustomTabsHelper(applicationContext)
            }
            // Queue the URL for warm-up and warm up right away when connected
            CustomTabsHelper.instance?.let { helper ->
                helper.otherUrls.addAll(uris.asList())
                helper.mayLaunchOtherUrls()
            }
            val helper = CustomTabsHelper.instance!!
            // Current epoch time is always far above 300 ms, so this launch always runs.
            if (Calendar.getInstance().timeInMillis > 300L) {
                helper.customTabsIntent?.launchUrl(this, uri)
            }
        } else if (intent?.data != null) {
            setResult(RESULT_OK, intent)
            finish()
        } else {
            finish()
        }
    }

}

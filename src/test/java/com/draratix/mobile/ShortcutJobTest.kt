package com.draratix.mobile

import android.content.pm.ShortcutManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.home.SignedIn
import androidx.test.core.app.ApplicationProvider
import app.listeners.OutageFragment
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.common.ShortcutRedirectActivity
import com.draratix.mobile.ui.outage.report.ReportOutageActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** The launcher's dynamic shortcut, through sign-in, opens its screen in the shell. */
@RunWith(RobolectricTestRunner::class)
class ShortcutJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    companion object {
        private lateinit var server: StandInServer
        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test fun shortcutOpensItsScreenAfterSignIn() {
        StartHarness.launch().close() // the launcher publishes its shortcut on resume
        val shortcut = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(ShortcutManager::class.java).dynamicShortcuts.single { it.id == "shortcutUsage" }
        assertEquals("Report outage", shortcut.shortLabel.toString()) // what it opens
        val redirect = Robolectric.buildActivity(ShortcutRedirectActivity::class.java, shortcut.intent).setup().get()
        val main = compose.signIn(start = shadowOf(redirect).nextStartedActivity)
        ActivityScenario.launch<MainActivity>(main).onActivity { shell ->
            assertTrue(shell.supportFragmentManager.findFragmentById(R.id.nav_pages_container) is OutageFragment)
            var report = false // the shortcut's report screen opened
            SignedIn.until {
                generateSequence { shadowOf(shell).nextStartedActivityForResult?.intent }
                    .forEach { if (it.component?.className == ReportOutageActivity::class.java.name) report = true }
                report
            }
        }
    }
}

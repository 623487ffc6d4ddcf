package app.listeners

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.outage.map.OutageMapActivity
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

/** Signed-in outage jobs (issue 16, jobs 1-3): the shell's Outage tab, the report it opens, the map. */
@RunWith(RobolectricTestRunner::class)
class OutageTabJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    companion object {
        // one server for the class: the app's network client keeps the first address it was given
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
    }

    private fun openOutageTab(): ActivityScenario<MainActivity> =
        // as the launcher's Outage shortcut opens the shell: on the Outage tab
        ActivityScenario.launch<MainActivity>(compose.signIn().putExtra(MainActivity.EXTRA_NAVIGATION_SELECTION, R.id.action_global_outage_landing)).also { s ->
            s.onActivity {
                assertTrue(it.supportFragmentManager.findFragmentById(R.id.nav_pages_container) is OutageFragment)
                while (shadowOf(it).nextStartedActivity != null || shadowOf(it).nextStartedActivityForResult != null) Unit // the launch itself was recorded as started
            }
        }

    private fun ActivityScenario<MainActivity>.click(id: Int): Intent? {
        var started: Intent? = null
        waitUntil {
            onActivity {
                it.findViewById<View>(id).performClick()
                val shadow = shadowOf(it)
                started = shadow.nextStartedActivity ?: shadow.nextStartedActivityForResult?.intent
            }
            started != null
        }
        return started
    }

    @Test fun outageTabReportsAnOutageThatTheServerKeeps() {
        val intent = openOutageTab().click(R.id.refresh_button)!!
        assertEquals(ReportOutageActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(ReportOutageActivity::class.java, intent).setup().use { c ->
            val report = c.get()
            report.contactEditText.setText("3025550101")
            waitUntil { report.rootBinding.stickyCtaButton.isEnabled }
            report.rootBinding.stickyCtaButton.performClick()
            waitUntil { server.store.accounts["1100000001"]!!.outage != null }
        }
    }

    @Test fun outageTabOpensTheMap() {
        val intent = openOutageTab().click(R.id.map_button)!!
        assertEquals(OutageMapActivity::class.java.name, intent.component!!.className)
    }
}

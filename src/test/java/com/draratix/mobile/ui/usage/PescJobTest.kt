package com.draratix.mobile.ui.usage

import android.os.Looper
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.usage.pesc.PESCActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer
import usage.UsageFragment
import usage.UsageToolItem
import usage.UsageToolsAdapter

/** Issue 15 job 7: for a PESC-eligible account the Usage tab's Power Management row opens PESCActivity (its web view screen). */
@RunWith(RobolectricTestRunner::class)
class PescJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun powerManagementRowOpensThePescScreen() {
        server.store.accounts.values.forEach { it.pescEligible = true }
        val intent = compose.signIn().putExtra(MainActivity.EXTRA_NAVIGATION_SELECTION, R.id.action_global_usage_landing)
        SignedIn.selectAccount()
        lateinit var started: android.content.Intent
        ActivityScenario.launch<MainActivity>(intent).onActivity { main ->
            while (shadowOf(main).nextStartedActivity != null || shadowOf(main).nextStartedActivityForResult != null) Unit
            val tab = main.supportFragmentManager.findFragmentById(R.id.nav_pages_container) as UsageFragment
            val tools = tab.requireView().findViewById<RecyclerView>(R.id.usage_tools_recycler)
            tools.measure(0, 0); tools.layout(0, 0, 1080, 4000)
            shadowOf(Looper.getMainLooper()).idle()
            val row = (0 until tools.adapter!!.itemCount).first { (tools.adapter as UsageToolsAdapter).items[it].type == UsageToolItem.Id.PowerManagement }
            tools.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            started = shadowOf(main).nextStartedActivity
        }
        assertEquals(PESCActivity::class.java.name, started.component!!.className)
        Robolectric.buildActivity(PESCActivity::class.java, started).setup().use { screen ->
            assertNotNull(screen.get().findViewById<WebView>(R.id.web_view))
        }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

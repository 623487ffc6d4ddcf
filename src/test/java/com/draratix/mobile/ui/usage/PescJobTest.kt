package com.draratix.mobile.ui.usage

import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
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
import usage.UsageToolItem
import usage.UsageToolsAdapter

/** Issue 15 job 7: for a PESC-eligible account the Usage tab's Power Management row opens PESCActivity (its web view screen). */
@RunWith(RobolectricTestRunner::class)
class PescJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun powerManagementRowOpensThePescScreen() {
        server.store.accounts.values.forEach { it.pescEligible = true }
        lateinit var started: android.content.Intent
        SignedIn.usageTools(compose) { main, tools ->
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

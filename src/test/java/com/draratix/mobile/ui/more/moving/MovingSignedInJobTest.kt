package com.draratix.mobile.ui.more.moving

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Signed-in move, stop and start service from the More tab: this build's opco (DPL) opens the company's pages. */
@RunWith(RobolectricTestRunner::class)
class MovingSignedInJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun rowOpens(row: Int): Intent {
        val more = ActivityScenario.launch<MainActivity>(compose.signIn().putExtra(MainActivity.EXTRA_NAVIGATION_SELECTION, R.id.action_global_more_landing))
        lateinit var started: Intent
        more.onActivity {
            it.findViewById<View>(row).performClick()
            started = shadowOf(it).nextStartedActivity
        }
        assertEquals(Intent.ACTION_VIEW, started.action)
        return started
    }

    @Test
    fun moveServiceOpensTheMoveLandingPage() = assertEquals(
        "https://secure.draratix-dpl.com/CustomerServices/service/landing?flowtype=moveservice&utm_source=movelink&utm_medium=mobileapp&utm_campaign=ssmredirect",
        rowOpens(R.id.more_move_service).dataString)

    @Test
    fun stopServiceOpensTheStopLandingPage() = assertEquals(
        "https://secure.draratix-dpl.com/CustomerServices/service/landing?flowtype=stopservice&utm_source=stoplink&utm_medium=mobileapp&utm_campaign=ssmredirect",
        rowOpens(R.id.more_stop_service).dataString)

    @Test
    fun startServiceOpensTheStartLandingPage() = assertEquals(
        "https://secure.draratix-dpl.com/CustomerServices/service/landing?flowtype=startservice&utm_source=startlink&utm_medium=mobileapp&utm_campaign=ssmredirect",
        rowOpens(R.id.more_start_service).dataString)

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

package com.draratix.mobile

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.draratix.mobile.StartHarness.waitForText
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity
import com.medallia.digital.mobilesdk.MedalliaDigital
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Jobs of the start (issue 6), each from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @get:Rule
    val compose = createAndroidComposeRule<UnauthenticatedActivity>()

    @Test
    fun launchStartsServicesAndReachesLanding() {
        compose.waitForText("Sign in")
        assertTrue(MedalliaDigital.customParameters["isProd"] == true)
    }

    @Test
    fun maintenanceGoesToMaintenanceScreen() {
        server.store.maintenance["all"] = true
        server.store.maintenanceMessage = "Down for upgrades"
        try {
            compose.activityRule.scenario.recreate()
            compose.waitForText("Down for upgrades")
        } finally {
            server.store.maintenance.clear(); server.store.maintenanceMessage = ""
        }
    }

    @Test
    fun minimumVersionAboveThisBuildShowsUpdateDialog() {
        server.store.minVersion = "26.0.0"
        try {
            compose.activityRule.scenario.recreate()
            compose.waitForText("An update is required")
        } finally {
            server.store.minVersion = "1.0.0"
        }
    }

    @Test
    fun noServerShowsNetworkErrorAndRetries() {
        server.stop()
        compose.activityRule.scenario.recreate()
        compose.waitForText("could not reach the server")
        server = StartHarness.startServer()
        compose.onNodeWithText("Try again").performClick()
        compose.waitForText("Sign in")
    }

    @Test
    fun landingButtonsLeadWhereTheCodeSendsThem() {
        compose.waitForText("Sign in")
        compose.onNodeWithText("Sign in").performClick()
        compose.activityRule.scenario.onActivity {
            val started = shadowOf(it).nextStartedActivity
            assertEquals("com.draratix.mobile.ui.unauthenticated.root.AuthManagerActivity", started.component!!.className)
        }
        compose.onNodeWithText("Continue as guest").performClick()
        compose.waitForText("Sign in or register")
    }

    @Test
    fun guestMenuRowsOpenWhatNavEventNames() {
        compose.waitForText("Continue as guest")
        compose.onNodeWithText("Continue as guest").performClick()
        compose.waitForText("Terms and privacy")
        compose.onNodeWithText("Start service").performClick()
        compose.activityRule.scenario.onActivity {
            val started = shadowOf(it).nextStartedActivity
            assertTrue(started.data.toString().contains("flowtype=startservice"))
        }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

package com.draratix.mobile

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.draratix.mobile.StartHarness.waitForText
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity
import com.draratix.mobile.ui.unauthenticated.moving.move_service.UnauthMoveServiceActivity
import com.medallia.digital.mobilesdk.MedalliaDigital
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Jobs of the start, each from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun startServer() { server = StartHarness.startServer() }
    @After fun stopServer() = server.stop()

    @Test
    fun launchStartsServicesAndReachesLanding() {
        StartHarness.launch()
        compose.waitForText("Sign in")
        assertTrue(MedalliaDigital.customParameters["isProd"] == true)
    }

    /** Starts from the launcher while the stand-in reports the whole app in maintenance, until the notice shows. */
    private fun startUnderMaintenance() = run {
        server.store.maintenance["all"] = true
        server.store.maintenanceMessage = "Down for upgrades"
        StartHarness.launch().also { compose.waitForText("Down for upgrades") }
    }

    @Test
    fun maintenanceGoesToMaintenanceScreen() {
        startUnderMaintenance()
    }

    @Test
    fun tryAgainAfterTheMaintenanceIsLiftedReachesLanding() {
        startUnderMaintenance()
        server.store.maintenanceMessage = "Back at noon" // a changed notice while the maintenance lasts
        compose.onNodeWithText("Try again").performClick()
        compose.waitForText("Back at noon")
        server.store.maintenance["all"] = false
        compose.onNodeWithText("Try again").performClick()
        compose.waitForText("Continue as guest")
    }

    /** Skip on the notice, then the maintenance is lifted: View outage status opens, back goes to the guest menu, then Landing (the notice went). */
    @Test
    fun skipThenTheLiftKeepsTheGuestOnTheScreenTheyOpened() {
        val scenario = startUnderMaintenance()
        compose.onNodeWithText("Skip").performClick()
        compose.waitForText("View outage status")
        server.store.maintenance["all"] = false
        compose.onNodeWithText("View outage status").performScrollTo().performClick()
        compose.waitUntil(20_000) { var lifted = false; scenario.onActivity { lifted = it.appViewModel.maintenanceState.value?.allStatus == false }; lifted }
        theFormThenBackToTheGuestMenuThenLanding(scenario)
    }

    /** Skip, a changed notice pushed above the next screen, then the lift: the form stays, back goes to the guest menu, then Landing (no notice left). */
    @Test
    fun skipThenAChangedNoticeThenTheLiftLeavesNoNoticeBehind() {
        val scenario = startUnderMaintenance()
        compose.onNodeWithText("Skip").performClick()
        compose.waitForText("View outage status")
        server.store.maintenanceMessage = "Back at noon"
        compose.onNodeWithText("View outage status").performScrollTo().performClick()
        compose.waitForText("Back at noon")
        server.store.maintenance["all"] = false
        compose.onNodeWithText("Try again").performClick()
        theFormThenBackToTheGuestMenuThenLanding(scenario)
    }

    /** The outage form shows; back gives the guest menu, then Landing (no notice behind them). */
    private fun theFormThenBackToTheGuestMenuThenLanding(scenario: ActivityScenario<UnauthenticatedActivity>) {
        compose.waitForText("Account number")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("View outage status")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Continue as guest")
    }

    /** The phone turned on Landing, then the whole app goes into maintenance: the guest's next screen gives way to the notice. */
    @Test
    fun maintenanceAfterTurningThePhoneOnLandingShowsTheNotice() {
        val scenario = StartHarness.launch()
        compose.waitForText("Continue as guest")
        compose.waitForIdle()
        scenario.recreate()
        server.store.maintenance["all"] = true
        server.store.maintenanceMessage = "Down for upgrades"
        compose.onNodeWithText("Continue as guest").performClick()
        compose.waitForText("View outage status")
        compose.onNodeWithText("View outage status").performScrollTo().performClick()
        compose.waitForText("Down for upgrades")
    }

    /** The phone turned on the guest menu, then the whole app goes into maintenance: the next screen gives way to the notice. */
    @Test
    fun maintenanceAfterTurningThePhoneOnTheGuestMenuShowsTheNotice() {
        val scenario = StartHarness.launch()
        compose.waitForText("Continue as guest")
        compose.onNodeWithText("Continue as guest").performClick()
        compose.waitForText("View outage status")
        compose.waitForIdle()
        scenario.recreate()
        server.store.maintenance["all"] = true
        server.store.maintenanceMessage = "Down for upgrades"
        compose.waitForText("View outage status")
        compose.onNodeWithText("View outage status").performScrollTo().performClick()
        compose.waitForText("Down for upgrades")
    }

    /** The phone turned on the notice: once the maintenance is lifted, Try again still goes back to Landing. */
    @Test
    fun turningThePhoneOnTheNoticeThenTryAgainAfterTheLiftReachesLanding() {
        val scenario = startUnderMaintenance()
        compose.waitForIdle()
        scenario.recreate()
        compose.waitForText("Down for upgrades")
        server.store.maintenance["all"] = false
        compose.onNodeWithText("Try again").performClick()
        compose.waitForText("Continue as guest")
    }

    @Test
    fun maintenanceWithoutANoticeShowsTheGenericOne() {
        server.store.maintenance["all"] = true // the server sends an empty message
        StartHarness.launch()
        compose.waitForText("Skip")
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("The service is under maintenance", substring = true).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun minimumVersionAboveThisBuildShowsUpdateDialog() {
        server.store.minVersion = "26.0.0"
        val scenario = StartHarness.launch()
        compose.waitForText("An update is required")
        compose.onNodeWithText("Update").performClick() // opens this app's store listing
        scenario.onActivity { assertEquals("https://play.google.com/store/apps/details?id=${it.packageName}", shadowOf(it).nextStartedActivity.dataString) }
    }

    @Test
    fun noServerShowsNetworkErrorAndRetries() {
        val port = server.port()
        server.stop()
        StartHarness.launch()
        compose.waitForText("could not reach the server")
        server = StartHarness.startServer(port)
        compose.onNodeWithText("Try again").performClick()
        compose.waitForText("Sign in")
    }

    /** The phone turned while the server could not be reached: Try again, once it is back, still goes on to Landing. */
    @Test
    fun noServerThenTurningThePhoneTryAgainReachesLanding() {
        val port = server.port()
        server.stop()
        val scenario = StartHarness.launch()
        compose.waitForText("could not reach the server")
        scenario.recreate()
        compose.waitForText("could not reach the server")
        server = StartHarness.startServer(port)
        compose.onNodeWithText("Try again").performClick()
        compose.waitForText("Sign in")
    }

    @Test
    fun landingButtonsLeadWhereTheCodeSendsThem() {
        val scenario = StartHarness.launch()
        compose.waitForText("Sign in")
        compose.onNodeWithText("Sign in").performClick()
        scenario.onActivity {
            val started = shadowOf(it).nextStartedActivity
            assertEquals("com.draratix.mobile.ui.unauthenticated.root.AuthManagerActivity", started.component!!.className)
        }
        compose.onNodeWithText("Continue as guest").performClick()
        compose.waitForText("Sign in or register")
    }

    @Test
    fun guestMenuRowsOpenWhatNavEventNames() {
        // The guest graph reads the billing videos link when it is built: a start shows the link that an earlier start fetched.
        StartHarness.launch().use { compose.waitForText("Sign in") }
        compose.waitUntil(20_000) { DraratixMobileApplication.Services.sessionManager.getBillingVideoURL().isNotEmpty() }
        val scenario = StartHarness.launch()
        compose.waitForText("Continue as guest")
        compose.onNodeWithText("Continue as guest").performClick()
        compose.waitForText("Start service")
        compose.onNodeWithText("Sign in or register").performClick()
        compose.waitForText("Continue as guest")
        compose.onNodeWithText("Continue as guest").performClick()
        compose.waitForText("Start service")
        compose.onNodeWithText("Start service").performScrollTo().performClick()
        scenario.onActivity { assertTrue(shadowOf(it).nextStartedActivity.data.toString().contains("flowtype=startservice")) }
        compose.onNodeWithText("Move service").performScrollTo().performClick()
        scenario.onActivity { assertEquals(UnauthMoveServiceActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className) }
        compose.waitForText("Billing videos")
        compose.onNodeWithText("Billing videos").performScrollTo().performClick()
        var started: Intent? = null // under load the browser intent may come a frame later
        compose.waitUntil(10_000) { scenario.onActivity { started = started ?: shadowOf(it).nextStartedActivity }; started != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertTrue(started!!.dataString!!.endsWith("media/billing"))
    }
}

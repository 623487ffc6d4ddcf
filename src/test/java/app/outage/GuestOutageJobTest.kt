package app.outage

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.assertIsDisplayed
import androidx.test.core.app.ApplicationProvider
import app.base.SingletonComponent
import app.settings.PreferenceKeys
import app.time.TimeEntry
import com.draratix.mobile.DraratixMobileApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.time.Duration
import java.time.Instant
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

/** Guest outage jobs, from the launcher's guest menu against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GuestOutageJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun start() { server = StartHarness.startServer() }
    private val phoneZone = java.util.TimeZone.getDefault()
    @After fun stop() { server.stop(); java.util.TimeZone.setDefault(phoneZone) }

    private fun fromGuestMenu(row: String, field: String, number: String, turned: Boolean = false) = StartHarness.launch().also {
        compose.waitForText("Continue as guest")
        compose.onNodeWithText("Continue as guest").performClick()
        compose.waitForText(row)
        compose.onNodeWithText(row).performScrollTo().performClick()
        compose.waitForText(field)
        compose.onNode(hasText(field) and hasSetTextAction()).performTextInput(number)
        if (turned) { compose.waitForIdle(); it.recreate() }
        compose.onNodeWithText("Verify").performClick()
    }

    @Test fun viewStatusByAccountNumber() {
        val etr = java.time.ZonedDateTime.now().plusHours(4)
        server.store.accounts["11000000001"]!!.outage = stub.server.Store.Outage("OUT-8", "allOut", "3025550101", etr.minusHours(4), etr)
        val scenario = fromGuestMenu("View outage status", "Account number", "11000000001")
        compose.waitForText("Power status at this address")
        compose.waitForText("Account 11000000001")
        compose.onNodeWithContentDescription("Navigate up").assertIsDisplayed()   // the status screen's top bar arrow is named for a screen reader
        // the emergency line dials the utility's emergency number (the one Contact us dials), not the TTY line
        compose.onNodeWithText("For emergencies", substring = true).performScrollTo().performClick()
        scenario.onActivity { assertEquals("tel:" + it.getString(com.draratix.mobile.R.string.emergency_number).filter(Char::isDigit), shadowOf(it).nextStartedActivity.data.toString()) }
        // the stored outage's estimate, as the stand-in writes it (ISO-8601 with its offset)
        compose.waitForText("Estimated restoration")
        compose.waitForText(app.util.DateFormats.OUTAGE_FORMAT.withZone(app.util.DateFormats.zoneId()).format(etr))
        // its details open in a dialog and close; the report row opens the report form
        compose.onNodeWithText("View details").performScrollTo().performClick()
        compose.waitForText("Outage reported, confirmation OUT-8")
        compose.onNodeWithText("Close").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("confirmation OUT-8", substring = true).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Report outage").performScrollTo().performClick()
        compose.waitForText("Submit")
        compose.onNodeWithContentDescription("Navigate up").assertIsDisplayed()   // the report form's top bar arrow is named for a screen reader
    }

    /** The check screen opened by the app's link (the manifest's euapp:// filter) is the only screen: its up arrow closes it. */
    @Test fun linkedCheckScreensUpArrowClosesIt() {
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("${DraratixMobileApplication.euappUrl}/${app.billing.nav.Screen.GuestOutageValidate::class.qualifiedName}?isReport=true"))
        androidx.test.core.app.ActivityScenario.launch<com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity>(link).onActivity { screen ->
            compose.waitForText("Verify")
            // the top bar's arrow, named for a screen reader
            compose.onNodeWithContentDescription("Navigate up").performClick()
            compose.waitUntil(10_000) { screen.isFinishing }
        }
    }

    @Test fun phoneWithTwoAccountsPicksOneThenShowsItsStatus() {
        fromGuestMenu("View outage status", "Phone number", "3025550101")
        compose.waitForText("11000000002")
        compose.onNodeWithText("11000000002").performClick()
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("Account 11000000002")
        compose.waitForText("Power status at this address")
    }

    /** The phone turned on the account picker: the picked account's Continue goes on to its status. */
    @Test fun pickingAfterTurningThePhoneShowsTheStatus() {
        val scenario = fromGuestMenu("View outage status", "Phone number", "3025550101")
        compose.waitForText("11000000002")
        compose.waitForIdle(); scenario.recreate()
        compose.onNodeWithText("11000000002").performClick()
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("Account 11000000002")
        compose.waitForText("Power status at this address")
    }

    @Test fun reportByAccountNumberIsKeptByTheServer() {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"))   // a phone in another zone than the utility's
        fromGuestMenu("Report an outage", "Account number", "11000000001")
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Submit") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Submit").performClick()
        compose.waitUntil(20_000) { server.store.accounts["11000000001"]!!.outage != null }
        compose.waitForText("Power status at this address")
        compose.waitForText("Reported ") // the report time the app keeps (8 hours)
        assertNotNull(server.store.accounts["11000000001"]!!.outage.confirmation)
        // kept for 8 hours only: the same report stored 9 hours back is no longer shown on the status screen
        val store = (ApplicationProvider.getApplicationContext<DraratixMobileApplication>().generatedComponent() as SingletonComponent).createInterceptorChain()
        val entries = MapSerializer(String.serializer(), TimeEntry.serializer())
        val kept = runBlocking { Json.decodeFromString(entries, store.getData(PreferenceKeys.stringKey("reportedOutage")).first()!!) }
        // the report time reads in the utility's zone, as the restoration time does
        compose.waitForText("Reported " + app.util.DateFormats.OUTAGE_FORMAT.withZone(app.util.DateFormats.zoneId()).format(kept.values.single().time))
        runBlocking {
            store.setData(PreferenceKeys.stringKey("reportedOutage"), Json.encodeToString(entries, kept.mapValues { TimeEntry(Instant.now().minus(Duration.ofHours(9))) }))
        }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Reported ", substring = true).fetchSemanticsNodes().isEmpty() }
        compose.waitForText("Power status at this address")
    }

    /** The report's contact number is the one to call back: one other than the number on file is kept with the report. */
    @Test fun reportWithAnotherContactNumberIsKeptWithIt() {
        fromGuestMenu("Report an outage", "Account number", "11000000001")
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Submit") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Phone number") and hasSetTextAction()).performTextInput("3025550111")
        compose.onNodeWithText("Submit").performClick()
        compose.waitForText("Power status at this address")
        assertEquals("3025550111", server.store.accounts["11000000001"]!!.outage.phone)
    }

    /** A contact number typed key by key with dashes, as it is often written, reads as the number. */
    @Test fun aContactNumberTypedWithDashesReadsAsTheNumber() {
        fromGuestMenu("Report an outage", "Account number", "11000000001")
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Submit") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        "302-555-1496".forEach { compose.onNode(hasText("Phone number") and hasSetTextAction()).performTextInput(it.toString()) }
        compose.waitForText("(302) 555-1496")
    }

    /** The phone turned to landscape with a contact number typed on the report form: the number stays, and Submit ends on the status screen, the number kept with the report. */
    @Test fun aReportSubmittedAfterTurningThePhoneEndsOnTheStatus() {
        val scenario = fromGuestMenu("Report an outage", "Account number", "11000000001")
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Submit") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Phone number") and hasSetTextAction()).performTextInput("3025550111")
        compose.waitForIdle()
        org.robolectric.RuntimeEnvironment.setQualifiers("w640dp-h360dp-land")
        scenario.recreate()
        compose.waitForText("(302) 555-0111")
        compose.onNodeWithText("Submit").performClick()
        compose.waitForText("Power status at this address")
        assertEquals("3025550111", server.store.accounts["11000000001"]!!.outage.phone)
    }

    /** The phone turned with the account number typed: Verify goes on to the status. */
    @Test fun verifyAfterTurningThePhoneShowsTheStatus() {
        fromGuestMenu("View outage status", "Account number", "11000000001", turned = true)
        compose.waitForText("Account 11000000001")
        compose.waitForText("Power status at this address")
    }

    @Test fun outageMapLoadsTheStandInsPage() {
        assertTrue(mapPage("Outage map").startsWith(server.baseUrl() + "maps/outage?opco="))
    }

    @Test fun streetlightMapLoadsTheStandInsPage() {
        assertTrue(mapPage("Streetlight outages").startsWith(server.baseUrl() + "maps/streetlight?opco="))
    }

    /** Opens the guest menu row from the launcher and returns the URL its WebView loads. */
    private fun mapPage(row: String): String {
        val scenario = StartHarness.launch()
        compose.waitForText("Continue as guest")
        compose.onNodeWithText("Continue as guest").performClick()
        compose.waitForText(row)
        compose.onNodeWithText(row).performScrollTo().performClick()
        var url: String? = null
        compose.waitUntil(20_000) {
            scenario.onActivity { a -> url = webView(a.window.decorView)?.let { shadowOf(it).lastLoadedUrl } }
            url != null
        }
        return url!!
    }

    private fun webView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }

    @Test fun unknownNumberShowsTheMessage() {
        fromGuestMenu("View outage status", "Phone number", "2025550199")
        compose.waitForText("We could not find an account with that number.")
    }
}

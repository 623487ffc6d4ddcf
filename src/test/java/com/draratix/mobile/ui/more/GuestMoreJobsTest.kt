package com.draratix.mobile.ui.more

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.waitForText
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

/** The guest menu's More rows: contact us and terms; each from the launcher. */
@RunWith(RobolectricTestRunner::class)
class GuestMoreJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun startServer() { server = StartHarness.startServer() }
    @After fun stopServer() = server.stop()

    private fun openGuestRow(label: String) = StartHarness.launch().also {
        compose.waitForText("Continue as guest")
        compose.onNodeWithText("Continue as guest").performClick()
        compose.waitForText(label)
        compose.onNodeWithText(label).performScrollTo().performClick()
    }

    @Test
    fun contactUsNumbersOpenTheDialer() {
        val scenario = openGuestRow("Contact us")
        compose.waitForText("Residential")
        compose.onNodeWithContentDescription("Navigate up").assertIsDisplayed()
        compose.onNodeWithText("1-800-555-0100").performScrollTo().performClick()
        scenario.onActivity {
            val started = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("tel:1-800-555-0100", started.data.toString())
        }
    }

    @Test
    fun termsAcceptedIsKept() {
        openGuestRow("Terms and privacy")
        compose.waitForText("I accept the terms and conditions")
        compose.onNodeWithText("I accept the terms and conditions").performClick()
        compose.onNodeWithText("Continue").performClick()
        // back on the guest menu once the terms screen and its accept switch have gone
        compose.waitUntil(20_000) { compose.onAllNodesWithText("I accept the terms and conditions").fetchSemanticsNodes().isEmpty() }
        compose.waitForText("Terms and privacy")
        compose.waitForIdle()
        compose.onNodeWithText("Terms and privacy").performScrollTo().performClick()
        compose.waitForText("Terms and conditions")
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("I accept the terms and conditions").fetchSemanticsNodes().isEmpty())
    }
}

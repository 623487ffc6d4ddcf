package com.draratix.mobile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import com.draratix.mobile.StartHarness.waitForText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Jobs of the admin panel and maintenance screens, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class AdminJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun startServer() { server = StartHarness.startServer() }
    @After fun stopServer() = server.stop()

    /** Landing's footer (version) opens the panel. */
    private fun openPanel() {
        compose.waitForText("Continue as guest")
        compose.onNodeWithText("25.1.0", substring = true).performClick()
        compose.waitForText("Impersonate")
    }

    @Test
    fun environmentChoiceIsKeptAndUsed() {
        val scenario = StartHarness.launch()
        openPanel()
        compose.onNodeWithText("DEV").performClick()
        scenario.recreate()
        compose.waitForText("Continue as guest")
        compose.onNodeWithText("Sign in").performClick()
        scenario.onActivity {
            val url = shadowOf(it).nextStartedActivity.getStringExtra("com.draratix.mobile.activity.auth_url")!!
            assertTrue(url, url.contains("client_id=draratix-mobile-dev"))
        }
    }

    @Test
    fun panelOpensFromTheSplash() {
        val port = server.port()
        server.stop()
        StartHarness.launch()
        compose.waitForText("could not reach the server")
        compose.onNodeWithText("25.1.0", substring = true).performClick()
        compose.waitForText("Impersonate")
        server = StartHarness.startServer(port)
    }

    @Test
    fun maintenanceOverrideOpensMaintenanceScreen() {
        StartHarness.launch()
        openPanel()
        compose.onNodeWithText("Override").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Forced") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Forced").performClick()
        compose.waitForText("The service is under maintenance")
    }

    @Test
    fun impersonationRefusesEmptyUsernameAndSignsInAsTheUser() {
        val scenario = StartHarness.launch()
        openPanel()
        compose.onNodeWithText("Impersonate").performClick()
        compose.onNodeWithText("Submit").performClick()
        compose.waitForText("Enter a username to impersonate.")
        compose.onNodeWithText("OK").performClick()
        openPanel()
        compose.onNodeWithText("Impersonate").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("alex")
        compose.onNodeWithText("Submit").performClick()
        scenario.onActivity {
            val url = shadowOf(it).nextStartedActivity.getStringExtra("com.draratix.mobile.activity.auth_url")!!
            assertTrue(url.contains("login_hint=alex"))
        }
    }

    @Test
    fun aCancelledImpersonationLeavesTheNextSignInWithoutTheUser() {
        val scenario = StartHarness.launch()
        openPanel()
        compose.onNodeWithText("Impersonate").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("alex")
        compose.onNodeWithText("Submit").performClick()
        scenario.onActivity {
            val started = shadowOf(it).nextStartedActivity
            assertTrue(started.getStringExtra("com.draratix.mobile.activity.auth_url")!!.contains("login_hint=alex"))
            shadowOf(it).receiveResult(started, android.app.Activity.RESULT_CANCELED, null)   // the sign-in page closed
        }
        compose.waitForText("Sign in")
        compose.onNodeWithText("Sign in").performClick()
        scenario.onActivity {
            val url = shadowOf(it).nextStartedActivity.getStringExtra("com.draratix.mobile.activity.auth_url")!!
            assertTrue(url, !url.contains("login_hint"))
        }
    }

    @Test
    fun maintenanceScreenShowsNoticeAndItsButtonsLeave() {
        server.store.maintenance["all"] = true
        server.store.maintenanceMessage = "Billing is being upgraded"
        StartHarness.launch()
        compose.waitForText("Billing is being upgraded")
        compose.onNodeWithText("Skip").performClick()
        compose.waitForText("Sign in or register")
    }
}

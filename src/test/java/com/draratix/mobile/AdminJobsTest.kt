package com.draratix.mobile

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import com.draratix.mobile.StartHarness.waitForText
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Jobs of the admin panel and maintenance screens (issue 8), from the launcher. */
@RunWith(RobolectricTestRunner::class)
class AdminJobsTest {
    @get:Rule
    val compose = createAndroidComposeRule<UnauthenticatedActivity>()

    private fun openPanel() {
        compose.waitForText("25.1.0")
        compose.onNodeWithText("25.1.0", substring = true).performClick()
        compose.waitForText("Impersonate")
    }

    @Test
    fun environmentChoiceIsKeptAndUsed() {
        openPanel()
        compose.onNodeWithText("DEV").performClick()
        compose.activityRule.scenario.recreate()
        compose.waitForText("DEV")
    }

    @Test
    fun maintenanceOverrideChangesWhatSplashShows() {
        openPanel()
        compose.onNodeWithText("Override").performClick()
        compose.onNodeWithText("Forced").performClick()
        compose.waitForText("Maintenance")
    }

    @Test
    fun impersonationRefusesEmptyUsernameAndSignsInAsTheUser() {
        openPanel()
        compose.onNodeWithText("Impersonate").performClick()
        compose.onNodeWithText("Submit").performClick()
        compose.waitForText("Enter a username to impersonate.")
        compose.onNodeWithText("OK").performClick()
        openPanel()
        compose.onNodeWithText("Impersonate").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("alex")
        compose.onNodeWithText("Submit").performClick()
        compose.activityRule.scenario.onActivity {
            val url = shadowOf(it).nextStartedActivity.getStringExtra("com.draratix.mobile.activity.auth_url")!!
            assertTrue(url.contains("login_hint=alex"))
        }
    }

    @Test
    fun maintenanceScreenShowsNoticeAndItsButtonsLeave() {
        server.store.maintenance["all"] = true
        server.store.maintenanceMessage = "Billing is being upgraded"
        try {
            compose.activityRule.scenario.recreate()
            compose.waitForText("Billing is being upgraded")
            compose.onNodeWithText("Skip").performClick()
            compose.waitForText("Sign in or register")
        } finally {
            server.store.maintenance.clear(); server.store.maintenanceMessage = ""
        }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

package app.tordalor

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.AppViewModel
import app.config.service.ServiceConfig
import app.config.service.ServiceEnvironment
import app.network.StandInSession
import app.settings.SettingsStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The admin panel (EnvironmentSheet): environment choice kept in settings and used by the network layer; maintenance overrides. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
@OptIn(ExperimentalMaterial3Api::class)
class EnvironmentSheetJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val session = StandInSession()

    @After fun tearDown() = session.close()

    private fun stored(key: SettingsStore.Key<*>) = runBlocking { session.settings[key].first() }

    private fun until(check: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); check() }

    private val impersonated = mutableListOf<String>()

    private fun showPanel() {
        val vm = TordaLorViewModel(session.network, session.settings)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            EnvironmentSheet(sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true), onDismissRequest = {},
                onEnvironmentChanged = { impersonated += it }, viewModel = vm)
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("DEV").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun chosenEnvironmentIsKeptAndUsedForRequests() {
        compose.waitUntil(10_000) { stored(SettingsStore.Key.ServiceEnvironment) == "PRODUCTION" }
        showPanel()
        compose.onNodeWithText("DEV").performClick()
        compose.waitUntil(10_000) { stored(SettingsStore.Key.ServiceEnvironment) == "DEV" }
        assertEquals("NONE", stored(SettingsStore.Key.ProjectPrefix))
        assertEquals(ServiceEnvironment.DEV, session.network.environment)
        assertEquals(ServiceConfig.getBaseUrl(ServiceEnvironment.DEV) + "/", session.network.retrofit.baseUrl().toString())
        assertNotNull(runBlocking { session.network.api().getMaintenanceStatus() })
    }

    @Test
    fun overrideFromThePanelReplacesTheMaintenanceState() {
        val app = AppViewModel(session.settings)
        showPanel()
        // the section switches stay off until the override is on
        compose.onNodeWithText("Forced").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(stored(SettingsStore.Key.MaintenanceOverrides))
        compose.onNodeWithText("Override").performClick()
        until { app.maintenanceActive.value && compose.onAllNodes(hasText("Forced") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Forced").performClick()
        until { app.maintenanceState.value?.allStatus == true }
        assertEquals(true, stored(SettingsStore.Key.MaintenanceOverridden))
    }

    @Test
    fun impersonateHandsTheTypedUsernameToTheCaller() {
        showPanel()
        compose.onNodeWithText("Impersonate").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("alex")
        compose.onNodeWithText("Submit").performClick()
        assertEquals(listOf("alex"), impersonated)
    }
}

package app.terms

import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.settings.DataStoreManager
import app.settings.SettingsStore
import app.settings.SettingsStore.Key
import app.util.CryptoManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Terms (guest menu -> Terms and privacy): the terms page, accept, continue keeps TERMS_ACCEPTED and closes. */
@RunWith(RobolectricTestRunner::class)
class TermsScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun acceptingAndContinuingKeepsTheAcceptance() {
        val store = SettingsStore(DataStoreManager(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
            File(folder.root, "settings.preferences_pb")
        }, CryptoManager()))
        var closed = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TermsRoute({ closed = true }, TermsViewModel(store)) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("I accept the terms and conditions").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Terms and conditions").assertExists()
        val web = activity.window.decorView.webViews().single()
        assertEquals("https://localhost/terms", shadowOf(web).lastLoadedUrl)

        compose.onNodeWithText("Continue").assertIsNotEnabled()
        compose.onNodeWithText("I accept the terms and conditions").performClick()
        compose.waitUntil(5_000) { runCatching { compose.onNodeWithText("Continue").assertIsEnabled() }.isSuccess }
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); closed }
        assertEquals(true, runBlocking { store[Key.TermsAccepted].first() })
        // accepted terms no longer ask: the accept controls are gone
        compose.waitUntil(5_000) { compose.onAllNodesWithText("I accept the terms and conditions").fetchSemanticsNodes().isEmpty() }
    }

    private fun android.view.View.webViews(): List<WebView> =
        if (this is WebView) listOf(this) else if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).webViews() } else emptyList()
}

package app.terms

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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsAcceptanceTest {
    @get:Rule val folder = TemporaryFolder()

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun continueKeepsTheAcceptanceAndClosesTheTerms() {
        val dataStore = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
            File(folder.root, "settings.preferences_pb")
        }
        val store = SettingsStore(DataStoreManager(dataStore, CryptoManager()))
        val viewModel = TermsViewModel(store)
        var closed = false
        val handler = TermsEventHandler({ closed = true }, viewModel)

        until { viewModel.enabledFlow.value }
        assertTrue("terms not yet accepted need accepting", viewModel.enabledFlow.value)
        ToggleAcceptLambda(handler, TermsViewState(enabled = true, accepted = false)).invoke()
        until { viewModel.acceptedFlow.value }
        assertTrue(viewModel.acceptedFlow.value)

        ContinueAction(handler).invoke()
        until { closed && !viewModel.enabledFlow.value }
        assertTrue(closed)
        assertEquals(true, runBlocking { store[Key.TermsAccepted].first() })
        assertFalse("accepted terms no longer need accepting", viewModel.enabledFlow.value)
    }
}

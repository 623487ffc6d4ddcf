package app.account

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.settings.DataStoreManager
import app.settings.SettingsStore
import app.util.CryptoManager
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.keystore.AndroidKeyStoreProvider

/** The admin panel's maintenance override (MAINT_OVERRIDE, MAINT_OVERRIDES) decides the maintenance state the app shows. */
@RunWith(RobolectricTestRunner::class)
class AppViewModelTest {
    private fun settings(): SettingsStore {
        AndroidKeyStoreProvider.install()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        return SettingsStore(DataStoreManager(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("s-" + UUID.randomUUID()) }, CryptoManager()))
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!check() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun overrideOnShowsTheOverriddenNoticeAndOffDropsIt() {
        val settings = settings()
        val viewModel = AppViewModel(settings)
        runBlocking {
            settings[SettingsStore.Key.MaintenanceOverrides] = """{"allStatus":true,"message":"Planned work"}"""
            settings[SettingsStore.Key.MaintenanceOverridden] = true
        }
        waitFor { viewModel.maintenanceActive.value && viewModel.maintenanceState.value != null }
        assertEquals("Planned work", viewModel.maintenanceState.value?.message)
        runBlocking { settings[SettingsStore.Key.MaintenanceOverridden] = false }
        waitFor { !viewModel.maintenanceActive.value && viewModel.maintenanceState.value == null }
        assertNull(viewModel.maintenanceState.value)
    }
}

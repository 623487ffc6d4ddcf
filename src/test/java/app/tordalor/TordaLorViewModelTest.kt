package app.tordalor

import android.os.Looper
import app.config.service.NoticeType
import app.config.service.ServiceEnvironment
import app.network.StandInSession
import app.settings.SettingsStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import response.MaintenanceResponse

/** The admin panel's choices: environment and project go to the network manager, the maintenance overrides to the settings store. */
@RunWith(RobolectricTestRunner::class)
class TordaLorViewModelTest {
    @Test
    fun panelChoicesReachNetworkManagerAndSettings() = StandInSession().use { session ->
        val viewModel = TordaLorViewModel(session.network, session.settings)
        viewModel.submitAction(SettingsEvent.UpdateEnvironment(ServiceEnvironment.DEV))
        viewModel.submitAction(SettingsEvent.UpdateProject(NoticeType.entries.last()))
        viewModel.submitAction(SettingsEvent.UpdateMaintenanceOverride(true))
        viewModel.submitAction(SettingsEvent.UpdateMaintenanceState(MaintenanceResponse(billStatus = true, message = "Bills paused")))
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && runBlocking { session.settings[SettingsStore.Key.MaintenanceOverrides].first() } == null) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(ServiceEnvironment.DEV, session.network.serviceEnvironment.value)
        assertEquals(NoticeType.entries.last(), session.network.projectPrefix.value)
        assertEquals(true, runBlocking { session.settings[SettingsStore.Key.MaintenanceOverridden].first() })
        assertTrue(runBlocking { session.settings[SettingsStore.Key.MaintenanceOverrides].first() }!!.contains("Bills paused"))
    }
}

package app.service

import androidx.test.core.app.ApplicationProvider
import com.draratix.mobile.service.entity.FeatureFlagsEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    private val manager = SessionManager(ApplicationProvider.getApplicationContext())

    @Test
    fun keptSwitchesAndRefreshTimeSurviveSignOut() {
        manager.setConfig(FeatureFlagsEntity.Android(outageMapURL = "http://127.0.0.1/maps/outage", hasDefaultAccount = true), 1000L)
        manager.setSelectedAccountNumber("4001")
        manager.clearUserData()
        assertEquals("", manager.getSelectedAccountNumber())
        assertEquals("http://127.0.0.1/maps/outage", manager.getOutageMapURL())
        assertTrue(manager.getHasDefaultAccount())
        assertEquals(1000L, manager.getLastConfigRefreshTime())
    }
}

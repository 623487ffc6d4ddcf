package app.settings

import app.network.StandInSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionCacheTest {
    private val session = StandInSession()

    @After
    fun tearDown() = session.close()

    @Test
    fun savedTokenIsReadBackAfterRestart() {
        session.signIn()
        val token = session.cache.getToken()
        session.restart()
        assertEquals(token, session.cache.getToken())
        assertEquals(token, session.prefs.getToken())
    }

    @Test
    fun expiredTokenIsDropped() {
        session.prefs.setToken("stale")
        session.cache.setTokenExpiry(-1)
        session.restart()
        assertNull(session.cache.getToken())
        assertNull(session.prefs.getToken())
    }
}

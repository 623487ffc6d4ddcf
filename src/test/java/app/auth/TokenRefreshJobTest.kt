package app.auth

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.home.SignedIn
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

/** From the launcher: the access token expires after sign-in; Home's first auth/ call is refused,
 *  the refresh token is traded for new tokens and the call goes through. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun startServer() { server = StartHarness.startServer() }
    @After fun stopServer() = server.stop()

    @Test
    fun anExpiredTokenIsRefreshedOnTheNextAuthCall() {
        val shell = compose.signIn()
        val session = DraratixMobileApplication.instance!!.userManager
        val old = session.getToken()
        server.store.expireAccessTokens()
        session.setTokenExpiry(-1000)
        ActivityScenario.launch<MainActivity>(shell)
        val accounts = DraratixMobileApplication.serviceFactory.moveServiceApi
        SignedIn.until { accounts.getSelectedAccount()?.utility != null }
        assertEquals("11000000001", accounts.getSelectedAccount()!!.accountNumber)
        SignedIn.until { server.store.refreshes > 0 && session.getToken() != old && server.store.customerForToken(session.getToken()) != null }
    }
}

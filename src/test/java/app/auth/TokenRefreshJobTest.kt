package app.auth

import accountsheet.AccountSheetAdapter
import accountsheet.AccountSheetDialogFragment
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeFragment
import app.home.HomePresenter
import androidx.test.core.app.ActivityScenario
import app.home.SignedIn
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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

    @Test
    fun anExpiredTokenIsRefreshedOnTheNextAuthCall() {
        val shell = compose.signIn()
        val session = DraratixMobileApplication.instance!!.userManager
        val old = session.getToken()
        val refreshes = server.store.refreshes
        server.store.expireAccessTokens()
        session.setTokenExpiry(-1000)
        ActivityScenario.launch<MainActivity>(shell)
        val accounts = DraratixMobileApplication.serviceFactory.moveServiceApi
        SignedIn.until { accounts.getSelectedAccount()?.utility != null }
        assertEquals("11000000001", accounts.getSelectedAccount()!!.accountNumber)
        SignedIn.until { server.store.refreshes > refreshes && session.getToken() != old && server.store.customerForToken(session.getToken()) != null }
    }

    /** The server expires the tokens once Home has loaded; switching Home's account gets a 401 for the
     *  stored token, the app refreshes it once and the other account's details load with the new token. */
    @Test
    fun aReloadAfterTheServerExpiredTheTokensGoesThroughOneRefresh() = SignedIn.home(compose) { main, _ ->
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_pages_container) as HomeFragment
        val presenter = home.viewModel as HomePresenter
        val refreshes = server.store.refreshes
        server.store.expireAccessTokens()
        val picker = home.requireView().findViewById<View>(R.id.button_view)
        assertTrue(picker.isShown && picker.isEnabled)
        picker.performClick()
        lateinit var list: RecyclerView
        SignedIn.until {
            val sheet = home.childFragmentManager.findFragmentByTag("account_picker") as? AccountSheetDialogFragment
            sheet?.dialog?.findViewById<RecyclerView>(R.id.account_sheet_list)?.also { list = it }?.adapter?.itemCount == 2
        }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        (0..1).map { list.findViewHolderForAdapterPosition(it) as AccountSheetAdapter.AccountViewHolder }
            .first { it.binding.viewModel!!.account.accountNumber == "11000000002" }.itemView.performClick()
        SignedIn.until { presenter.currentAccountId == "11000000002" && presenter.getAccountDetails() != null }
        assertEquals(refreshes + 1, server.store.refreshes)
        assertTrue(server.store.accessTokens.containsValue("5000001")) // the refresh's token, the only one since the expiry
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

package app.home

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.databinding.DataBindingUtil
import app.ui.binding.ListScreenBinding
import binding.HomeCardBillingBinding
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

/** Home: pulling Home down reloads the account and its cards with the server's new values; when the load fails the no-network card shows, and its Try again reloads them. */
@RunWith(RobolectricTestRunner::class)
class HomeRefreshJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun pullToRefreshReloadsTheCardsAndAFailedLoadShowsTheNoNetworkCard() = SignedIn.home(compose) { main, adapter ->
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_pages_container) as HomeFragment
        val presenter = home.viewModel as HomePresenter
        val binding = DataBindingUtil.getBinding<ListScreenBinding>(home.requireView())!!
        val cards = adapter.items.map { it.type }
        val details = presenter.accountDetails
        fun payCard() = (SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Pay }) as HomeCardBillingBinding).title.text.toString()
        assertEquals("$142.37", payCard())
        server.store.accounts[presenter.account.accountNumber]!!.balance = 91.05   // the bill changed at the server
        SignedIn.pull(home.swipeRefresh)
        assertTrue(home.swipeRefresh.isRefreshing)
        SignedIn.until { !home.swipeRefresh.isRefreshing }
        assertNotSame(details, presenter.accountDetails)
        assertEquals(cards, adapter.items.map { it.type })
        assertEquals("$91.05", payCard())   // the cards show what the server now says
        assertEquals(View.GONE, binding.footerBar.root.visibility)

        // the account's details fail to load: the no-network card; its Try again, the service back, brings the cards back
        server.store.down += "auth/accounts/${presenter.account.accountNumber}"
        SignedIn.pull(home.swipeRefresh)
        SignedIn.until { binding.footerBar.root.visibility == View.VISIBLE }
        server.store.down.clear()
        SignedIn.press(binding.footerBar.actionButton)
        SignedIn.until { binding.footerBar.root.visibility == View.GONE && binding.recyclerView.isShown }

        server.stop()   // the server can't be reached
        SignedIn.pull(home.swipeRefresh)
        SignedIn.until { binding.footerBar.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.recyclerView.visibility)
        assertEquals(false, home.swipeRefresh.isRefreshing)   // the failed reload stops the spinner
    }

    @Test
    fun loadingTheCardsOfAnAccountWithoutDetailsYetEndsTheLoadingState() = SignedIn.home(compose) { main, _ ->
        val presenter = (main.supportFragmentManager.findFragmentById(R.id.nav_pages_container) as HomeFragment).viewModel as HomePresenter
        presenter.accountState.getSelected()!!.utility = null   // the selected account's details are not in yet
        presenter.loadTiles()
        assertFalse(presenter.loading)
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

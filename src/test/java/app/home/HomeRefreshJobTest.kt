package app.home

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ListScreenBinding
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

/** Home: pulling Home down reloads the account and its cards; when the load fails the no-network card shows. */
@RunWith(RobolectricTestRunner::class)
class HomeRefreshJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** What the pull gesture does once it is let go: the layout calls its refresh listener. */
    private fun pull(layout: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun pullToRefreshReloadsTheCardsAndAFailedLoadShowsTheNoNetworkCard() = SignedIn.home(compose) { main, adapter ->
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_pages_container) as HomeFragment
        val presenter = home.viewModel as HomePresenter
        val binding = DataBindingUtil.getBinding<ListScreenBinding>(home.requireView())!!
        val cards = adapter.items.map { it.type }
        val details = presenter.accountDetails
        pull(home.swipeRefresh)
        assertTrue(home.swipeRefresh.isRefreshing)
        SignedIn.until { !home.swipeRefresh.isRefreshing }
        assertNotSame(details, presenter.accountDetails)
        assertEquals(cards, adapter.items.map { it.type })
        assertEquals(View.GONE, binding.footerBar.root.visibility)

        server.stop()   // the server can't be reached
        pull(home.swipeRefresh)
        SignedIn.until { binding.footerBar.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.recyclerView.visibility)
        assertEquals(false, home.swipeRefresh.isRefreshing)   // the failed reload stops the spinner
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

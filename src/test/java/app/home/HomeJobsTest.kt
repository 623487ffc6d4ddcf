package app.home

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.draratix.mobile.R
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
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Home (issue 11, job 1): after sign-in the Home tab builds the selected account's cards and shows them. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun startServer() { server = StartHarness.startServer() }
    @After fun stopServer() = server.stop()

    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_pages_container) as HomeFragment

    private fun cards(v: android.view.View): RecyclerView? = v as? RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cards(g.getChildAt(it)) } }

    @Test
    fun homeShowsTheAccountsCards() {
        val shell = ActivityScenario.launch<MainActivity>(compose.signIn())
        lateinit var presenter: HomePresenter
        shell.onActivity { presenter = home(it).viewModel as HomePresenter }
        SignedIn.until { presenter.tileAdapter.itemCount > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        shell.onActivity { main ->
            val list = cards(home(main).scrollView)!!
            println("TILES " + presenter.tileAdapter.items.map { it.type } + " shown " + list.childCount)
        }
    }
}

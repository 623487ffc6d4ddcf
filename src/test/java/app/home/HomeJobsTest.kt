package app.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.home.ActionDispatcher.ActionType.*
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UsageSummaryBinding
import app.ui.binding.UsageCardBinding
import app.ui.binding.WeatherTipBinding
import com.draratix.mobile.StartHarness
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

/** Home: after sign-in the Home tab builds the selected account's cards from the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun homeShowsTheAccountsCards() = SignedIn.home(compose) { main, adapter ->
        // the stand-in's customer (no prepaid status: 2): greeting, personalize banner, pay, usage, outage, discover
        assertEquals(listOf(Bill, TeachEdit, Pay, Usage, Outage, Discover), adapter.items.map { it.type })
        val greeting = (SignedIn.card(main, adapter, 0) as WeatherTipBinding).greetingView.text.toString()
        assertTrue(greeting, greeting in listOf("Good morning", "Good afternoon", "Good evening"))
    }

    @Test
    fun homeDrawsEveryCard() = SignedIn.home(compose) { main, adapter ->
        fun find(v: View): RecyclerView? = if (v is RecyclerView && v.adapter === adapter) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(main.window.decorView)
        assertNotNull(list)
        SignedIn.until { list!!.childCount == adapter.itemCount }
        val cards = (0 until list!!.childCount).map { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) }
        // the usage card of an electric-only account; the discover card shows terms, not help (the account is in no rewards program)
        assertEquals("Showing Electric usage", cards.filterIsInstance<UsageSummaryBinding>().single().titleView.text.toString())
        val discover = cards.filterIsInstance<UsageCardBinding>().single()
        assertEquals(View.VISIBLE, discover.termsLabel.visibility)
        assertEquals(View.GONE, discover.helpLabel.visibility)
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

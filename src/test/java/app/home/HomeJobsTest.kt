package app.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.home.ActionDispatcher.ActionType.*
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UsageSummaryBinding
import app.ui.binding.OutageCardBinding
import android.widget.TextView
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
        val usage = cards.filterIsInstance<UsageSummaryBinding>().single()
        assertEquals("Showing your usage", usage.titleView.text.toString())
        assertEquals("Usage", usage.root.findViewById<TextView>(com.draratix.mobile.R.id.outage_card_header_label).text.toString())   // the card's header
        assertEquals("View usage", usage.actionButton.text.toString())   // the button opens the Usage tab
        val discover = cards.filterIsInstance<UsageCardBinding>().single()
        assertEquals(View.VISIBLE, discover.termsLabel.visibility)
        assertEquals(View.GONE, discover.helpLabel.visibility)
    }

    /** A gas-only account: Home's usage card shows its gas usage (its last bill at the therm price) with no segments, and its words name no electric. */
    @Test
    fun aGasOnlyAccountsUsageCardShowsItsGasUsage() {
        server.store.accounts.values.forEach { it.opower = true; it.serviceType = "GAS" }
        try { SignedIn.home(compose) { main, adapter ->
            val account = server.store.accounts.getValue(com.draratix.mobile.DraratixMobileApplication.serviceFactory.moveServiceApi.getSelected()!!.accountNumber)
            val card = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == Usage }) as UsageSummaryBinding
            SignedIn.until { card.valueLabel.text.toString() == "${Math.round(account.balance / 1.10)} therms" }
            assertEquals("Showing your usage", card.titleView.text.toString())
            assertTrue(!card.segmentedControl.isShown)
        } } finally { server.store.accounts.values.forEach { it.opower = false; it.serviceType = "ELECTRIC" } }
    }

    /** Home's outage card shows, under its header, only the lines of the account's state: power on, then an outage (with its restoration time under its label),
     *  then no active service, then gas service only (each loaded by pulling Home down after the server's change), on a phone in another zone than the
     *  utility's: the times read in the utility's. */
    @Test
    fun theOutageCardShowsOnlyTheAccountsState() {
        val phoneZone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"))
        try { SignedIn.home(compose) { main, adapter ->
            val home = main.supportFragmentManager.findFragmentById(com.draratix.mobile.R.id.nav_pages_container) as HomeFragment
            val account = server.store.accounts.getValue("11000000001")
            fun at() = adapter.items.indexOfFirst { it.type == Outage }
            fun shown(status: app.outage.Outage.Status): List<String> {
                SignedIn.until { at() >= 0 && (adapter.items[at()].model as app.outage.Outage).status == status }
                val card = SignedIn.card(main, adapter, at()) as OutageCardBinding
                android.os.Looper.getMainLooper().let { org.robolectric.Shadows.shadowOf(it).idle() }   // the card rebinds on the next frame
                fun texts(v: View): List<Pair<Int, String>> = if (!v.isShown) emptyList() else if (v is TextView) listOf(IntArray(2).also { v.getLocationOnScreen(it) }[1] to v.text.toString()).filter { it.second.isNotEmpty() }
                    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
                return texts(card.root).sortedBy { it.first }.map { it.second }   // top to bottom
            }
            fun reload() { SignedIn.pull(home.swipeRefresh); SignedIn.until { !home.swipeRefresh.isRefreshing } }
            assertEquals(listOf("Outage", "Power is on", "Report outage"), shown(app.outage.Outage.Status.ON))
            try {
                val etr = java.time.ZonedDateTime.now().plusHours(3)
                account.outage = stub.server.Store.Outage("OUT-5", "allOut", "3025550101", java.time.ZonedDateTime.now(), etr)
                reload()
                // the restoration time the server estimates (the server's ETR, to the minute), in the utility's zone (the stand-in's America/New_York)
                val restoration = java.text.SimpleDateFormat("MMM d, h:mm a", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("America/New_York") }
                    .format(java.util.Date.from(etr.toInstant()))
                assertEquals(listOf("Outage", "Estimated restoration", restoration, "Power is out", "Report outage"), shown(app.outage.Outage.Status.OFF))
                account.outage = null
                account.finaled = true
                reload()
                assertEquals(listOf("Outage", "This account has no active service"), shown(app.outage.Outage.Status.FINALED))
                account.finaled = false
                account.serviceType = "GAS"
                reload()
                assertEquals(listOf("Outage", "Gas service only"), shown(app.outage.Outage.Status.GAS_ONLY))
            } finally { account.outage = null; account.finaled = false; account.serviceType = "ELECTRIC" }
        } } finally { java.util.TimeZone.setDefault(phoneZone) }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

package com.draratix.mobile.ui.usage

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.ui.usage.pesc.PESCActivity
import com.draratix.mobile.ui.usage.opower.OpowerWidgetActivity
import com.draratix.mobile.ui.usage.pts_ser.SerPtsActivity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.ResultCardBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer
import usage.UsageToolItem

/** The usage screens the Usage tab's tool rows open (PESCActivity, SerPtsActivity). */
@RunWith(RobolectricTestRunner::class)
class PescJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun powerManagementRowOpensThePescScreen() {
        server.store.accounts.values.forEach { it.pescEligible = true; if (it.serEvents.isEmpty()) it.serEvents.add(event) }
        val started = SignedIn.openTool(compose, UsageToolItem.Id.PowerManagement)
        assertEquals(PESCActivity::class.java.name, started.component!!.className)
        Robolectric.buildActivity(PESCActivity::class.java, started).setup().use { screen ->
            SignedIn.until { !screen.get().model.loading }
            screen.get().binding.executePendingBindings()
            assertTrue(screen.get().binding.titleText.text.startsWith("Baseline of 12.0 kWh on "))
            screen.get().findViewById<android.view.View>(R.id.pesc_widget_image).performClick()
            assertEquals(OpowerWidgetActivity::class.java.name, org.robolectric.Shadows.shadowOf(screen.get()).nextStartedActivity.component!!.className)
        }
    }

    /** The Peak Time Savings row of an enrolled account opens SerPtsActivity, whose card shows the stand-in's peak event,
     *  on its own day in the utility's zone on a phone east of it (Tokyo), in the card and in the bar's spoken description. */
    @Test
    fun peakTimeSavingsRowShowsTheAccountsPeakEvents() = SignedIn.onAPhoneInTokyo {
        server.store.accounts.values.forEach {
            it.pescEnrolled = true
            if (it.serEvents.isEmpty()) it.serEvents.add(event)
        }
        val started = SignedIn.openTool(compose, UsageToolItem.Id.SES)
        assertEquals(SerPtsActivity::class.java.name, started.component!!.className)
        Robolectric.buildActivity(SerPtsActivity::class.java, started).setup().use { screen ->
            val card = DataBindingUtil.getBinding<ResultCardBinding>(screen.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            SignedIn.until { !card.bubbleModel.loading }
            card.executePendingBindings()
            assertEquals("Peak events in 2026", card.nameText.text.toString())
            assertEquals(1, card.barGraph.childCount)
            assertEquals("$0.25", card.valueText.text.toString())
            assertEquals("Tue, Jul 14, 2:00 PM – 6:00 PM", card.timeText.text.toString())
            assertEquals("July, July 14, 2026 to July 14, 2026: 12.0 kWh, peak 8.0, cost 4.0, off-peak $0.25",
                (card.barGraph.getChildAt(0) as bars.BarItemView).binding.container.contentDescription.toString())
            assertEquals(listOf("12.00", "8.00", "4.00"), listOf(card.totalText, card.detailText, card.noteText).map { it.text.toString() })
            // its Smart Energy Rewards button, tapped, opens the Smart Energy Rewards widget screen
            SignedIn.press(card.actionButton)
            val widget = org.robolectric.Shadows.shadowOf(screen.get()).nextStartedActivity
            assertEquals(OpowerWidgetActivity::class.java.name, widget.component!!.className)
            assertEquals(opower.OpowerWidgetType.SER, widget.getSerializableExtra("com.draratix.mobile.OpowerWidgetName"))
        }
    }

    /** A peak event on the utility's last evening of a year (Dec 31, 2025 in New York, already Jan 1 in Tokyo) reads as that year's December
     *  on a phone in Tokyo: in the card's heading, the bar's label and its spoken description. */
    @Test
    fun aPeakEventAtTheYearsEndShowsItsOwnYearOnAPhoneInTokyo() = SignedIn.onAPhoneInTokyo {
        val kept = server.store.accounts.values.associateWith { it.serEvents.toList() }
        server.store.accounts.values.forEach { it.pescEnrolled = true; it.serEvents.clear(); it.serEvents.add(event + mapOf("eventStart" to "2025-12-31T14:00:00", "eventEnd" to "2025-12-31T18:00:00")) }
        try {
            Robolectric.buildActivity(SerPtsActivity::class.java, SignedIn.openTool(compose, UsageToolItem.Id.SES)).setup().use { screen ->
                val card = DataBindingUtil.getBinding<ResultCardBinding>(screen.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
                SignedIn.until { !card.bubbleModel.loading }
                card.executePendingBindings()
                val bar = (card.barGraph.getChildAt(0) as bars.BarItemView).binding
                assertEquals("Wed, Dec 31, 2:00 PM – 6:00 PM", card.timeText.text.toString())
                assertEquals(listOf("Peak events in 2025", "DEC 2025"), listOf(card.nameText.text.toString(), bar.labelText.text.toString()))
                assertTrue(bar.container.contentDescription.toString().startsWith("December, December 31, 2025 to December 31, 2025:"))
            }
        } finally { server.store.accounts.values.forEach { it.serEvents.clear(); it.serEvents.addAll(kept[it]!!) } }
    }

    /** An enrolled account with no peak events yet: SerPtsActivity says so, not a blank screen. */
    @Test
    fun peakTimeSavingsWithoutEventsSaysSo() {
        val kept = server.store.accounts.values.associateWith { it.serEvents.toList() }
        server.store.accounts.values.forEach { it.pescEnrolled = true; it.serEvents.clear() }
        try {
            Robolectric.buildActivity(SerPtsActivity::class.java, SignedIn.openTool(compose, UsageToolItem.Id.SES)).setup().use { screen ->
                val card = DataBindingUtil.getBinding<ResultCardBinding>(screen.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
                SignedIn.until { card.executePendingBindings(); !card.bubbleModel.loading && card.extraRow.isShown }
                assertEquals("No peak events this season.", (card.extraRow.getChildAt(0) as android.widget.TextView).text.toString())
            }
        } finally { kept.forEach { (account, events) -> account.serEvents.addAll(events) } }
    }

    companion object {
        private lateinit var server: StandInServer
        private val event = mapOf("eventStart" to "2026-07-14T14:00:00", "eventEnd" to "2026-07-14T18:00:00",
            "baselineKWH" to 12.0, "actualKWH" to 8.0, "savingDollar" to 0.25, "savingKWH" to 4.0)

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

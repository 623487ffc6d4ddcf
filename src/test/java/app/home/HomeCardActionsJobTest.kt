package app.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.ui.binding.OutageCardBinding
import app.ui.binding.PromoCardBinding
import com.draratix.mobile.ui.common.container.WebviewActivity
import com.draratix.mobile.StartHarness
import com.draratix.mobile.ui.outage.report.ReportOutageActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Home (issue 11, job 2): a card's button opens what the code opens; the outage card's opens Report outage. */
@RunWith(RobolectricTestRunner::class)
class HomeCardActionsJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theOutageCardsButtonOpensReportOutage() = SignedIn.home(compose) { main, adapter ->
        val outage = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Outage }) as OutageCardBinding
        outage.actionButton.performClick()
        assertEquals(ReportOutageActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun theOfferCardsButtonOpensTheProgramPage() = SignedIn.home(compose) { main, adapter ->
        val offer = SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == ActionDispatcher.ActionType.Offer }) as PromoCardBinding
        while (shadowOf(main).nextStartedActivity != null || shadowOf(main).nextStartedActivityForResult != null) Unit
        offer.actionButton.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, intent.component!!.className)
        assertEquals("https://www.utility.example/energy-wise-rewards", intent.getStringExtra("webview_url"))
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

package app.navigation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.config.service.ServiceConfig
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

/** News (guest menu → News and updates): the updates of config/alerts, pull to refresh, the empty notice. */
@RunWith(RobolectricTestRunner::class)
class NewsJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<UnauthenticatedActivity>()

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun openNews() {
        waitFor("Continue as guest")
        compose.onNodeWithText("Continue as guest").performClick()
        waitFor("News and updates")
        compose.onNodeWithText("News and updates").performScrollTo().performClick()
    }

    @Test
    fun newsListsTheServersUpdatesAndRefreshes() {
        compose.newsRefreshesAndOpensAnUpdate(server.store) { openNews() }
    }

    @Test
    fun noUpdatesShowsTheEmptyNotice() {
        server.store.alerts.clear()
        openNews()
        waitFor("There are no updates right now.")
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StandInServer.start()
            System.setProperty(ServiceConfig.SERVER_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

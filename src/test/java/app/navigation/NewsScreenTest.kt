package app.navigation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.config.service.ServiceConfig
import app.repository.AlertRepositoryImpl
import app.update.usecase.GetUpdatesUseCase
import com.draratix.mobile.DraratixMobileApplication
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

/** News and updates: the updates of config/alerts, pull to refresh, the full text in a sheet, the empty notice. */
@RunWith(RobolectricTestRunner::class)
class NewsScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
        System.setProperty(ServiceConfig.SERVER_URL_PROPERTY, server.baseUrl())
    }

    @After fun stop() = server.stop()

    private fun showNews(): NewsViewModel {
        val network = ApplicationProvider.getApplicationContext<DraratixMobileApplication>().networkManager
        val viewModel = NewsViewModel(GetUpdatesUseCase(AlertRepositoryImpl(Dispatchers.IO, network)))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            NavigationScreen({}, viewModel)
        }
        return viewModel
    }

    private fun waitFor(text: String, count: Int = 1) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().size >= count }

    @Test
    fun listsTheServersUpdatesRefreshesAndOpensOne() {
        compose.newsRefreshesAndOpensAnUpdate(server.store) { showNews() }
    }

    @Test
    fun theFirstLoadShowsTheSpinnerNotTheEmptyNotice() {
        server.store.alerts.add(arrayOf("INFO", "Crews at work", "Crews are repairing lines on Main St."))
        val late = java.util.concurrent.CountDownLatch(1)
        server.store.held["anon/" + app.config.AppConfig.environment.opco + "/config/alerts"] = late   // a slow network
        try {
            val viewModel = showNews()
            compose.waitUntil(10_000) { viewModel.state.value.isRefreshing }   // the first load counts as refreshing
            assertTrue(compose.onAllNodesWithText("There are no updates right now.").fetchSemanticsNodes().isEmpty())
            late.countDown()
            waitFor("Crews at work")
        } finally { late.countDown(); server.store.held.clear() }
    }

    @Test
    fun noServerShowsTheEmptyNotice() {
        server.stop()
        showNews()
        waitFor("There are no updates right now.")
    }
}

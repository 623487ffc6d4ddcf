package app.guest

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import app.base.SingletonComponent
import app.billing.nav.*
import app.config.service.ServiceConfig
import app.settings.FeaturesManager
import authentication.RequestBuilderWrapper
import com.draratix.mobile.DraratixMobileApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

/** Guest menu: its rows, as the stand-in's feature switches allow, each open the route NavEvent names. */
@RunWith(RobolectricTestRunner::class)
class GuestMenuTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer
    private lateinit var nav: NavHostController

    @Before fun start() {
        server = StandInServer.start()
        System.setProperty(ServiceConfig.SERVER_URL_PROPERTY, server.baseUrl())
    }

    @After fun stop() = server.stop()

    private fun showMenu() {
        val c = ApplicationProvider.getApplicationContext<DraratixMobileApplication>().generatedComponent() as SingletonComponent
        val viewModel = GuestViewModel(c.storeProvider.get(),
            FeaturesManager(c.createInterceptorChain(), RequestBuilderWrapper(SingletonComponent.provideRequestBuilder(c))))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = Screen.GuestMenu) {
                composable<Screen.GuestMenu> {
                    ViewModelScreen(PopBackStackAction(nav), SignInRegisterPressAction(nav), ReportOutagePressAction(nav),
                        ViewOutagePressAction(nav), NavigateToRouteNAction(nav), NavigateToRouteTAction(nav),
                        NavigateToRouteSAction(nav), NavigateToRouteMAction(nav), NavigateToRouteWAction(nav),
                        NavigateToFourthRouteAction(nav), NavigateToVideosAction(nav), NavigateToSixthRouteAction(nav), viewModel)
                }
                composable<Screen.Landing> { Text("route") }
                composable<Screen.GuestOutageValidate> { Text("route " + it.toRoute<Screen.GuestOutageValidate>().isReport) }
                composable<Screen.GuestOutageMap> { Text("route") }
                composable<Screen.GuestStreetlightMap> { Text("route") }
                composable<Screen.GuestStartService> { Text("route") }
                composable<Screen.GuestMoveService> { Text("route") }
                composable<Screen.News> { Text("route") }
                composable<Screen.ContactUs> { Text("route") }
                composable<Screen.BillingVideos> { Text("route") }
                composable<Screen.Terms> { Text("route") }
            }
        }
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun open(row: String): String {
        waitFor(row)
        compose.onNodeWithText(row).performScrollTo().performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("route", substring = true).fetchSemanticsNodes().isNotEmpty() }
        val route = nav.currentBackStackEntry!!.destination.route!!.substringAfterLast('.').substringBefore('?') +
            (if (row.contains("utage s") || row.startsWith("Report")) " " + nav.currentBackStackEntry!!.toRoute<Screen.GuestOutageValidate>().isReport else "")
        compose.runOnUiThread { nav.popBackStack() }
        return route
    }

    @Test
    fun eachRowOpensItsRoute() {
        showMenu()
        val opened = listOf("Sign in or register", "Start service", "Move service", "Outage map", "Streetlight outages",
            "Report an outage", "View outage status", "News and updates", "Contact us", "Billing videos", "Terms and privacy").map(::open)
        assertEquals(listOf("Landing", "GuestStartService", "GuestMoveService", "GuestOutageMap", "GuestStreetlightMap",
            "GuestOutageValidate true", "GuestOutageValidate false", "News", "ContactUs", "BillingVideos", "Terms"), opened)
    }

    @Test
    fun switchedOffFeaturesHideTheirRows() {
        server.store.featureOverrides.putAll(mapOf("billingVideoURL" to "", "streetlightMapURL" to "", "hasUnauthenticatedISUM" to false))
        showMenu()
        waitFor("Outage map")
        listOf("Billing videos", "Streetlight outages", "Power outages", "Report an outage", "View outage status").forEach {
            assertEquals(it, 0, compose.onAllNodesWithText(it).fetchSemanticsNodes().size)
        }
    }
}

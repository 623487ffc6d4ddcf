package app.outage

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.base.SingletonComponent
import app.billing.nav.Screen
import app.config.service.ServiceConfig
import app.map.web.MapScreen
import app.map.web.MapScreenKind
import app.map.web.MapViewModel
import app.outage.validate.ValidateRoute
import app.outage.validate.ValidateViewModel
import app.settings.FeaturesManager
import app.ui.outage.GuestOutageViewModel
import authentication.RequestBuilderWrapper
import com.draratix.mobile.DraratixMobileApplication
import domain.CheckMaintenanceUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.server.StandInServer

/** Guest outage: validate by account or phone number against the stand-in, then the route the app takes; the web maps. */
@RunWith(RobolectricTestRunner::class)
class GuestOutageTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer
    private lateinit var nav: NavHostController
    private val guest = GuestOutageViewModel()

    @Before fun start() {
        server = StandInServer.start()
        System.setProperty(ServiceConfig.SERVER_URL_PROPERTY, server.baseUrl())
    }

    @After fun stop() = server.stop()

    private val component get() = ApplicationProvider.getApplicationContext<DraratixMobileApplication>().generatedComponent() as SingletonComponent
    private fun features() = FeaturesManager(component.createInterceptorChain(), RequestBuilderWrapper(SingletonComponent.provideRequestBuilder(component)))

    private fun showValidate(): ComponentActivity {
        val c = component
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = Screen.GuestOutageValidate(false)) {
                composable<Screen.GuestOutageValidate> {
                    val next = app.billing.nav.UnauthenticatedOutageRoute { nav.navigate(Screen.GuestOutageStatus) }
                    val picker = app.billing.nav.SetOutageEnabledAction { nav.navigate(Screen.GuestOutagePicker(false)) }
                    ValidateRoute({ nav.popBackStack() }, next, picker, ValidateViewModel(c.analyticsProvider.get(), guest, features(),
                        CheckMaintenanceUseCase(SingletonComponent.provideRequestBuilder(c)),
                        OutageRepositoryWrapper(SingletonComponent.provideAccountClient(c)), next, picker))
                }
                composable<Screen.GuestOutageStatus> { Text("route status") }
                composable<Screen.GuestOutagePicker> { Text("route picker") }
            }
        }
        return activity
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun validate(field: String, number: String) {
        showValidate()
        waitFor(field)
        compose.onNode(hasText(field) and hasSetTextAction()).performTextInput(number)
        compose.onNodeWithText("Verify").performClick()
    }

    @Test fun accountNumberLeadsToItsStatus() {
        validate("Account number", "11000000001")
        waitFor("route status")
        assertEquals("Screen.GuestOutageStatus", nav.currentBackStackEntry!!.destination.route!!.substringAfterLast("nav."))
        assertEquals("AU11000000001", guest.currentOutageStatus.value!!.id)
        assertEquals("7000000001", guest.currentOutageStatus.value!!.premiseNumber)
    }

    @Test fun phoneWithTwoAccountsLeadsToThePicker() {
        validate("Phone number", "(302) 555-0101")
        waitFor("route picker")
        assertEquals(listOf("AU11000000001", "AU11000000002"), guest.outages.value.map { it.id })
    }

    @Test fun unknownNumberShowsTheMessage() {
        validate("Phone number", "2025550199")
        waitFor("We could not find an account with that number.")
        assertTrue(guest.outages.value.isEmpty())
    }

    @Test fun outageMapLoadsTheStandInsPage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = MapViewModel(features())
        activity.setContent { MapScreen(MapScreenKind.OUTAGE, {}, viewModel) }
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertTrue(shadowOf(webView(activity.window.decorView)).lastLoadedUrl.startsWith(server.baseUrl() + "maps/outage?opco="))
    }

    private fun webView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }
}

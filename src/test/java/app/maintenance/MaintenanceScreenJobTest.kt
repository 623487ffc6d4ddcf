package app.maintenance

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.account.AppViewModel
import app.account.TimedState
import app.billing.nav.NavigateToPrimaryRouteAction
import app.billing.nav.NavigateToRouteLAction
import app.billing.nav.Screen
import app.network.StandInSession
import app.repository.AuthenticationRepositoryImpl
import app.tordalor.SettingsEvent
import app.tordalor.TordaLorViewModel
import domain.CheckMaintenanceUseCase
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import response.MaintenanceResponse

/** The maintenance route (Screen.Maintenance): the server's notice or the panel's override, and where its buttons lead. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceScreenJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val session = StandInSession()
    private val app = AppViewModel(session.settings)

    @After fun tearDown() = session.close()

    private fun show() {
        val vm = MaintenanceFullViewModel(app, CheckMaintenanceUseCase(AuthenticationRepositoryImpl(Dispatchers.IO, session.network, session.cache)))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = Screen.Maintenance) {
                composable<Screen.Maintenance> { MaintenanceFullRoute(NavigateToPrimaryRouteAction(nav), NavigateToRouteLAction(nav), vm) }
                composable<Screen.GuestMenu> { Text("Guest menu route") }
                composable<Screen.ContactUs> { Text("Contact route") }
            }
        }
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun reloadShowsTheServersNoticeAndSkipLeavesForTheGuestMenu() {
        session.server.store.maintenance["bill"] = true
        session.server.store.maintenanceMessage = "Billing is being upgraded"
        show()
        waitFor("The service is under maintenance")
        compose.onNodeWithText("Try again").performClick()
        waitFor("Billing is being upgraded")
        compose.onNodeWithText("Skip").performClick()
        waitFor("Guest menu route")
    }

    @Test
    fun contactUsLeavesForContact() {
        show()
        compose.onNodeWithText("Contact us").performClick()
        waitFor("Contact route")
    }

    @Test
    fun panelOverrideWinsOverTheServersNotice() {
        session.server.store.maintenanceMessage = "Server notice"
        show()
        val panel = TordaLorViewModel(session.network, session.settings)
        panel.submitAction(SettingsEvent.UpdateMaintenanceState(MaintenanceResponse(allStatus = true, message = "Panel notice")))
        panel.submitAction(SettingsEvent.UpdateMaintenanceOverride(true))
        waitFor("Panel notice")
        compose.onNodeWithText("Try again").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); app.getCached(TimedState.Maintenance::class) != null }
        waitFor("Panel notice")
        // override off: the notice fetched meanwhile shows
        panel.submitAction(SettingsEvent.UpdateMaintenanceOverride(false))
        waitFor("Server notice")
    }

    @Test
    fun reloadWithTheServerDownKeepsTheGenericNotice() {
        session.server.stop()
        show()
        compose.onNodeWithText("Try again").performClick()
        waitFor("The service is under maintenance")
    }
}

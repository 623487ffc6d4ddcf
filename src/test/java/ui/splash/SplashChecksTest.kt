package ui.splash

import android.os.Looper
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.base.BaseApplication
import app.base.ComponentBuilders
import app.base.SingletonComponent
import app.billing.nav.NavigateWithOptionsAction
import app.billing.nav.Screen
import app.config.service.ServiceConfig
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** The splash's checks against the stand-in: maintenance and minimum version (config/maintenance, config/versions), then Landing. */
@RunWith(RobolectricTestRunner::class)
class SplashChecksTest {
    private lateinit var server: StandInServer
    private lateinit var nav: NavHostController

    @Before
    fun start() {
        server = StandInServer.start()
        System.setProperty(ServiceConfig.SERVER_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() = server.stop()

    /** The view model as the screens get it: from the view-model component the app's DI builds. */
    private fun splash(): SplashViewModel {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        nav = NavHostController(app).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = Screen.Splash) { composable<Screen.Splash> {}; composable<Screen.Landing> {} }
        }
        val component = ComponentBuilders.ViewModelCBuilder(app.component as SingletonComponent, null).build()
        val factory = (component as HiltViewModelFactory.ViewModelFactoriesEntryPoint).hiltViewModelAssistedMap[SplashViewModel::class.java]
        return (factory as SplashViewModel.Factory).create(NavigateWithOptionsAction(nav))
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun atLanding() = nav.currentDestination?.route?.contains("Landing") == true

    @Test
    fun checksPassGoesToLandingAndMaintenanceReachesTheAppState() {
        server.store.maintenance["all"] = true
        val viewModel = splash()
        waitFor { atLanding() }
        assertTrue(atLanding())
        assertEquals(true, viewModel.appViewModel.maintenanceState.value?.allStatus)
    }

    @Test
    fun minimumVersionAboveThisBuildAsksForUpdateAndStays() {
        server.store.minVersion = "25.2"
        val viewModel = splash()
        waitFor { viewModel.isUpdateRequired.value }
        assertTrue(viewModel.isUpdateRequired.value)
        assertFalse(atLanding())
    }

    @Test
    fun noServerIsANetworkErrorAndRetryGoesOn() {
        val port = server.port()
        server.stop()
        val viewModel = splash()
        // both first checks end before the retry (one still running would set the error again); the init collector stays
        waitFor { viewModel.isNetworkError.value && viewModel.viewModelScope.coroutineContext.job.children.count() <= 1 }
        assertTrue(viewModel.isNetworkError.value)
        server = StandInServer.start(port)
        viewModel.retryNetworkChecks()
        waitFor { atLanding() }
        assertTrue(atLanding())
    }
}

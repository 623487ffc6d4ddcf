package app.outage

import androidx.test.core.app.ApplicationProvider
import app.base.SingletonComponent
import app.config.service.ServiceConfig
import app.model.OutageReport
import app.settings.PreferenceKeys
import app.time.TimeEntry
import com.draratix.mobile.DraratixMobileApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer
import usecase.FlowingUseCase.UiState
import java.time.Duration
import java.time.Instant

/** Guest outage report: the stand-in keeps it (the status shows it) and the app remembers it for 8 hours. */
@RunWith(RobolectricTestRunner::class)
class GuestOutageReportTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
        System.setProperty(ServiceConfig.SERVER_URL_PROPERTY, server.baseUrl())
    }

    @After fun stop() = server.stop()

    private val c get() = ApplicationProvider.getApplicationContext<DraratixMobileApplication>().generatedComponent() as SingletonComponent
    private val report = OutageReport("3025550101", "OUT", "AU11000000001", null, "7000000001", "11000000001", null)

    private fun submit() = runBlocking {
        SubmitOutageReportUseCase(SingletonComponent.provideAccountClient(c), c.createInterceptorChain())
            .asFlow(SubmitOutageReportUseCase.Params("11000000001", "7000000001", report)).last()
    }

    private fun reportedAt() = runBlocking {
        val observer = GetReportedOutageObserver(c.createInterceptorChain())
        observer.channel.tryEmit(GetReportedOutageObserver.Params("11000000001", "7000000001"))
        withTimeout(5_000) { observer.state.first() }
    }

    @Test fun reportIsKeptByTheServerAndRemembered() {
        assertEquals(UiState.SuccessState(true), submit())
        val status = runBlocking { OutageRepositoryWrapper(SingletonComponent.provideAccountClient(c))
            .asFlow(OutageRepositoryWrapper.Params("11000000001", "")).last() as UiState.SuccessState }.value.single()
        assertTrue(status.hasOutage)
        assertTrue(status.outageMessage!!.startsWith("Outage reported, confirmation OUT"))
        assertTrue(Duration.between(reportedAt(), Instant.now()).abs() < Duration.ofMinutes(1))
    }

    @Test fun aSecondReportIsRefusedAndNotRemembered() {
        submit()
        runBlocking { c.createInterceptorChain().setData(PreferenceKeys.stringKey("reportedOutage"), "{}") }
        assertTrue(submit() is UiState.ErrorState)
        assertNull(reportedAt())
    }

    @Test fun aReportOlderThanEightHoursIsForgotten() {
        val old = mapOf("11000000001:7000000001" to TimeEntry(Instant.now().minus(Duration.ofHours(9))))
        runBlocking { c.createInterceptorChain().setData(PreferenceKeys.stringKey("reportedOutage"),
            Json.encodeToString(MapSerializer(String.serializer(), TimeEntry.serializer()), old)) }
        assertNull(reportedAt())
    }
}

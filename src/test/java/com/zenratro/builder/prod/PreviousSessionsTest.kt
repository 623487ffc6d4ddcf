package com.zenratro.builder.prod

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.config.service.ServiceConfig
import app.data.model.FileEntry
import app.data.model.PagedQuery
import app.data.model.ScreenNode
import app.data.model.Ticket
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.waitForText
import io.realm.Realm
import io.realm.kotlin.where
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import networkstack.NetworkInterceptor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.ReplayServer
import stub.server.StandInServer

/** At the app's start: the recorded screens of the session an earlier start left stored are sent, then dropped. */
@RunWith(RobolectricTestRunner::class)
class PreviousSessionsTest {
    @get:Rule val compose = createEmptyComposeRule()

    companion object {
        private const val SCREEN = 4242L
        private val shot = File(System.getProperty("java.io.tmpdir"), "earlier-recording-$SCREEN/1.webp")
        private lateinit var server: StandInServer
        private lateinit var collector: ReplayServer
        private lateinit var sessionId: String

        @BeforeClass @JvmStatic
        fun start() {
            server = StartHarness.startServer()
            collector = ReplayServer.start()
            System.setProperty(NetworkInterceptor.COLLECTOR_URL_PROPERTY, collector.baseUrl())
            // left by an earlier start: its session (stored last, so this start goes on with its id) with one screen and the
            // screen's recording (one screenshot shown 2 s)
            shot.parentFile.mkdirs()
            shot.writeBytes(byteArrayOf(82, 73, 70, 70, 1, 2, 3))
            Realm.init(null)
            Realm.getDefaultInstance().executeTransaction { realm ->
                val session = realm.where<Ticket>().findAll().lastOrNull() ?: realm.copyToRealm(Ticket("EARLIER", 0, "LEAD"))
                sessionId = session.ticketId
                session.attachments.add(PagedQuery(SCREEN, 0, "EarlierActivity", 2))
                realm.copyToRealm(ScreenNode(SCREEN, "EarlierActivity", "activity", false, "", shot.parent, 0).apply { children.add(FileEntry(2_000_000_000L, shot.path)) })
            }
        }

        @AfterClass @JvmStatic
        fun stop() {
            collector.stop()
            server.stop()
        }
    }

    @Test
    fun theRecordedScreensOfTheStoredSessionAreSentAtStartAndThenDropped() {
        StartHarness.launch()
        compose.waitForText("Sign in")
        runBlocking {
            Decibel.sdk.initJob!!.join()
            repeat(2) { Decibel.sdk.scope.coroutineContext[Job]!!.children.forEach { it.join() } }
        }
        val info = collector.received.single { it.path == "/asset/" && it.query.contains("sid=$sessionId&") }
        assertTrue(info.query, info.query.contains("wid=${ServiceConfig.propertyId}&") && info.query.contains("asset=$SCREEN.json"))
        val video = collector.received.single { it.path == "/api/video/create" }.bodyText()
        assertTrue(video, video.contains("\r\n\r\n$sessionId\r\n") && video.contains("\r\n\r\n$SCREEN\r\n") && video.contains("filename=\"1.webp\""))
        assertTrue(!shot.exists())
        Realm.getDefaultInstance().use { realm -> assertEquals(0, realm.where<Ticket>().equalTo("id", sessionId).count()) }
    }
}

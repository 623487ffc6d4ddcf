package com.zenratro.builder.prod

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.config.service.ServiceConfig
import app.data.model.CachedPayload
import app.data.model.ItemCollection
import app.data.model.PagedQuery
import app.data.model.Ticket
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.waitForText
import com.draratix.mobile.ui.unauthenticated.moving.move_service.UnauthMoveServiceActivity
import com.medallia.digital.mobilesdk.MedalliaDigital
import io.realm.Realm
import links.SessionLinkSender
import io.realm.kotlin.where
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer
import stub.server.ReplayServer
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.core.AppConfig
import com.zenratro.core.workers.AppSessionWorker
import networkstack.NetworkInterceptor
import sampling.SdkFlags
import app.events.EventTimeline
import app.logging.ScreenRegistry
import com.zenratro.core.workers.UploadVideoWorker
import com.zenratro.core.workers.UploadScreenInfoWorker
import app.di.AppComponent
import models.ScreenRecording
import models.ScreenshotData
import java.io.File

/** Jobs of the session-replay SDK, from the app's launch: the Application starts the SDK. */
@RunWith(RobolectricTestRunner::class)
class ReplayJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server: StandInServer = StartHarness.startServer()

    @After fun stop() = server.stop()

    /** Launcher -> guest menu -> "Move service": the View screen the app opens. */
    private fun openGuestMove(): UnauthMoveServiceActivity {
        val scenario = StartHarness.launch()
        compose.waitForText("Continue as guest")
        compose.onNodeWithText("Continue as guest").performClick()
        compose.waitForText("Move service")
        compose.onNodeWithText("Move service").performScrollTo().performClick()
        var started: Intent? = null
        scenario.onActivity { started = shadowOf(it).nextStartedActivity }
        return Robolectric.buildActivity(UnauthMoveServiceActivity::class.java, started).setup().get()
    }

    private fun settle() = runBlocking {
        Decibel.sdk.initJob!!.join()
        shadowOf(Looper.getMainLooper()).idle() // the SDK's global listeners start with the session
        repeat(2) { Decibel.sdk.scope.coroutineContext[Job]!!.children.forEach { it.join() } }
    }

    private fun screensOfThisSession(): List<PagedQuery> = Realm.getDefaultInstance().use { realm ->
        val customer = realm.where<ItemCollection>().equalTo("accountId", ServiceConfig.tenantId)
            .equalTo("propertyId", ServiceConfig.propertyId).findFirst()!!
        @Suppress("UNCHECKED_CAST")
        val session = (customer.tickets as List<Ticket>).single { it.ticketId == Decibel.sdk.sessionId }
        @Suppress("UNCHECKED_CAST")
        session.screens as List<PagedQuery>
    }

    @Test
    fun launchStartsASessionForTheConfiguredTenantAndRecordsTheScreensShown() {
        openGuestMove()
        shadowOf(Looper.getMainLooper()).idle()
        settle()
        val names = screensOfThisSession().map { it.name }
        assertTrue(names.toString(), names.containsAll(listOf("UnauthenticatedActivity", "UnauthMoveServiceActivity")))
    }

    @Test
    fun editTextsAndTextViewsOfTheScreenAreMasked() {
        val activity = openGuestMove()
        val masks = Decibel.sdk.masksOf(activity.window.decorView)
        val edits = ArrayList<android.widget.EditText>()
        fun walk(v: android.view.View) {
            if (v is android.widget.EditText && v.isShown) edits += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        assertTrue(edits.isNotEmpty())
        assertTrue("${masks.size} masks for ${edits.size} edit texts", masks.size >= edits.size)
    }

    /** The screen shown is recorded as captures (SessionReplayFeature -> ScreenShotSaveCoroutine), its edit texts painted over. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theScreenShownIsRecordedAsCapturesWithItsEditTextsMasked() {
        val activity = openGuestMove()
        val edit = ArrayList<android.widget.EditText>().also { list ->
            fun walk(v: android.view.View) {
                if (v is android.widget.EditText && v.isShown) list += v
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
        }.first()
        var recording: models.ScreenRecording? = null
        val end = System.currentTimeMillis() + 10_000
        while (recording == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            recording = (app.events.EventTimeline.recordings.values as Collection<models.ScreenRecording>)
                .lastOrNull { it.rootFile.name.endsWith("-UnauthMoveServiceActivity") && it.screenshots.isNotEmpty() }
            Thread.sleep(20)
        }
        val shot = (recording!!.screenshots.last() as models.ScreenshotData).file
        assertTrue(shot.path, shot.length() > 0 && shot.name.endsWith(".webp"))
        val bitmap = shot.readBytes().let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }
        val at = IntArray(2).also { edit.getLocationOnScreen(it) }
        val pixel = bitmap.getPixel(at[0] + edit.width / 2, at[1] + edit.height / 2)
        // the rest of the screen is drawn: the capture is not blank
        assertTrue((0 until bitmap.height step 16).any { y -> (0 until bitmap.width step 16).any { x -> android.graphics.Color.green(bitmap.getPixel(x, y)) > 160 } })
        assertTrue(Integer.toHexString(pixel), android.graphics.Color.red(pixel) < 48 && android.graphics.Color.green(pixel) < 48 && android.graphics.Color.blue(pixel) < 48)
    }

    @Test
    fun aCrashIsRecordedIntoTheSessionByTheCrashHandler() {
        StartHarness.launch()
        compose.waitForText("Sign in")
        settle()
        val main = Looper.getMainLooper().thread
        main.uncaughtExceptionHandler!!.uncaughtException(main, IllegalStateException("replay crash"))
        settle()
        val crashes = runBlocking { Decibel.sdk.realmRepository.filterCollections("crash") }
        assertTrue(crashes.any { it.data.contains("replay crash") })
        assertEquals("aE", (screensOfThisSession().last { it.name == "UnauthenticatedActivity" }.results.last() as CachedPayload).type)
    }

    @Test
    fun theSessionLinkReachesTheSurveySdkAsTheAppsCustomParameter() {
        StartHarness.launch()
        compose.waitForText("Sign in")
        settle()
        val link = "https://portal.analytics.example/Sessions/View/di-${ServiceConfig.propertyId}-${Decibel.sdk.sessionId}"
        SessionLinkSender.send(link) // what AppSessionWorker does with the session info it fetched
        val end = System.currentTimeMillis() + 5_000
        while (MedalliaDigital.customParameters["DecibelSessionUrl"] != link && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(link, MedalliaDigital.customParameters["DecibelSessionUrl"])
    }

    /** Runs one worker with WorkManager's test driver (synchronous executor) and gives its final state. */
    private fun runWork(request: androidx.work.WorkRequest): WorkInfo.State {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        WorkManager.getInstance(context).enqueue(request).result.get()
        return runWork(request.id)
    }

    /** Runs enqueued work with the test driver: its constraints are met. */
    private fun runWork(id: java.util.UUID): WorkInfo.State {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val workManager = WorkManager.getInstance(context)
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(id)
        val end = System.currentTimeMillis() + 10_000
        while (!workManager.getWorkInfoById(id).get()!!.state.isFinished && System.currentTimeMillis() < end) Thread.sleep(20)
        return workManager.getWorkInfoById(id).get()!!.state
    }

    private var launcher: androidx.test.core.app.ActivityScenario<*>? = null

    private fun startWithCollector(): ReplayServer {
        val collector = ReplayServer.start()
        System.setProperty(NetworkInterceptor.COLLECTOR_URL_PROPERTY, collector.baseUrl())
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        launcher = StartHarness.launch()
        compose.waitForText("Sign in")
        settle()
        return collector
    }

    /**
     * Job 3: the user leaves the launcher, which ends its screen; the SDK (FeatureScreen) enqueues the screen's uploads, and
     * the screen-info worker sends the screen's recorded collections, in the session it was recorded in, and then drops the screen.
     */
    @Test
    fun theScreenInfoWorkerSendsTheScreensCollectionsToTheCollector() {
        val collector = startWithCollector()
        try {
            val screenId = ScreenRegistry.screens.entries.first { it.value.name == "UnauthenticatedActivity" }.key
            launcher!!.moveToState(androidx.lifecycle.Lifecycle.State.CREATED) // Home: the launcher pauses and stops
            settle()
            val recorded = runBlocking { AppComponent.ComponentHolder.instance!!.navigator.getCollections(screenId) }
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            val enqueued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("uploadScreenInfo").get()
            val info = enqueued.single { UploadScreenInfoWorker::class.java.name in it.tags }
            assertEquals(WorkInfo.State.SUCCEEDED, runWork(info.id))
            val sent = collector.received.single { it.path == "/asset/" }
            assertTrue(recorded, recorded.contains("UnauthenticatedActivity") && recorded.contains("\"aE\""))
            // the worker moves the events' offsets ("o") onto the screenshots' timeline when one was captured in time
            val offsets = Regex("\"o\":-?\\d+")
            assertEquals(recorded.replace(offsets, ""), sent.bodyText().replace(offsets, ""))
            assertEquals("type=asset&wid=${ServiceConfig.propertyId}&sid=${Decibel.sdk.sessionId}&lid=&passed=1&asset=$screenId.json&dnt=0", sent.query)
            assertTrue(screenId !in ScreenRegistry.screens)
        } finally {
            collector.stop()
        }
    }

    /** Job 1: a touch on the launcher (the SDK's window callback) is stored with its screen when the screen ends. */
    @Test
    fun aTouchOnTheLauncherIsStoredWithItsScreenWhenTheScreenEnds() {
        val scenario = StartHarness.launch()
        compose.waitForText("Sign in")
        settle()
        scenario.onActivity { it.window.callback.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, android.view.MotionEvent.ACTION_DOWN, 40f, 60f, 0)) }
        scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED) // the screen ends
        settle()
        val touches = runBlocking { Decibel.sdk.realmRepository.filterCollections("ACTION_DOWN") }
        assertTrue(app.cache.EventCache.events.toString(), touches.any { it.data.contains("\"x\":40.0") })
    }

    /** Job 2: a shot's focus time, set when the next shot comes or the screen ends, runs from the shot's start (nanos, an Android app). */
    @Test
    fun aShotsFocusTimeRunsFromItsStart() {
        val shots = arrayListOf<Any>(ScreenshotData(File("1.webp"), 2_000_000_000L, 2_000L)) // taken at 2 s
        EventTimeline.adjustLastEntry(shots, 5_000_000_000L)
        assertEquals(3_000_000_000L, (shots[0] as ScreenshotData).focusTimeInNanos)
        EventTimeline.recordings[7L] = ScreenRecording(File("r"), arrayListOf(ScreenshotData(File("1.webp"), 2_000_000_000L, 2_000L)))
        EventTimeline.adjustEntryTime(7L, 5_000_000_000L)
        assertEquals(3_000_000_000L, EventTimeline.getEntry(7L).screenshots[0].focusTimeInNanos)
    }

    /** Job 3: the video worker sends the launcher screen's recording, in the session it was recorded in, and then drops it. */
    @Test
    fun theVideoWorkerSendsTheScreensRecordingToTheCollector() {
        val collector = startWithCollector()
        try {
            val screenId = ScreenRegistry.screens.entries.first { it.value.name == "UnauthenticatedActivity" }.key
            // the recording the SDK's capture keeps for the screen: one screenshot shown for 2 s
            val root = File(ApplicationProvider.getApplicationContext<android.content.Context>().filesDir, "recordings/$screenId").apply { mkdirs() }
            val shot = File(root, "1.webp").apply { writeBytes(byteArrayOf(82, 73, 70, 70, 1, 2, 3)) }
            EventTimeline.recordings[screenId] = ScreenRecording(root, arrayListOf(ScreenshotData(shot, 2_000_000_000L, 0L)))
            val request = OneTimeWorkRequest.Builder(UploadVideoWorker::class.java)
                .setInputData(workDataOf("screen-id" to screenId, "screen-name" to "UnauthenticatedActivity")).build()
            assertEquals(WorkInfo.State.SUCCEEDED, runWork(request))
            val sent = collector.received.single { it.path == "/api/video/create" }.bodyText()
            val parts = Regex("name=\"([^\"]+)\"(?:; filename=\"([^\"]+)\")?\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", RegexOption.DOT_MATCHES_ALL)
                .findAll(sent).associate { it.groupValues[1] + it.groupValues[2] to it.groupValues[3] }
            assertEquals(Decibel.sdk.sessionId, parts["sid"])
            assertEquals("${ServiceConfig.tenantId}", parts["accountId"])
            assertEquals("$screenId", parts["videoName"])
            assertTrue(parts["imagesDuration"], parts["imagesDuration"]!!.contains("1.webp") && parts["imagesDuration"]!!.contains("2.0"))
            assertTrue(parts.keys.toString(), parts.containsKey("images1.webp"))
            assertTrue(!root.exists() && EventTimeline.getEntry(screenId) == null)
        } finally {
            collector.stop()
        }
    }

    /** Job 3: the session worker, run by WorkManager's test driver, asks the collector for the session info of the tenant and property. */
    @Test
    fun theSessionWorkerFetchesTheSessionInfoAndAppliesItsSampling() {
        val collector = startWithCollector()
        // experience by method 3 never is allowed, so neither is replay; analysis follows its own method 1, with flags 1 and 4 allowed
        collector.sampling = ""","experienceMethod":"3","experienceSessionFlag":1,"experienceLeadFlag":3,"analysisMethod":"1","analysisSessionFlag":1,"analysisLeadFlag":4,"replayMethod":"0","replaySessionFlag":1"""
        try {
            val request = OneTimeWorkRequest.Builder(AppSessionWorker::class.java)
                .setInputData(workDataOf("account-id" to ServiceConfig.tenantId, "property-id" to ServiceConfig.propertyId)).build()
            assertEquals(WorkInfo.State.SUCCEEDED, runWork(request))
            assertEquals("/i/${ServiceConfig.tenantId}/${ServiceConfig.propertyId}/app.session", collector.received.single().path)
            assertEquals("${ServiceConfig.tenantId}-${ServiceConfig.propertyId}", AppConfig.sessionData)
            assertEquals(listOf(false, true, false), SdkFlags.flags.let { listOf(it.isExperienceDataCollectable, it.isAnalysisDataCollectable, it.isReplayDataCollectable) })
            val link = "https://portal.analytics.example/Sessions/View/di-${ServiceConfig.propertyId}-${Decibel.sdk.sessionId}"
            val end = System.currentTimeMillis() + 5_000
            while (MedalliaDigital.customParameters["DecibelSessionUrl"] != link && System.currentTimeMillis() < end) Thread.sleep(20)
            assertEquals(link, MedalliaDigital.customParameters["DecibelSessionUrl"])
        } finally {
            collector.stop()
        }
    }
}

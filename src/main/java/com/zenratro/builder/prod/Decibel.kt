package com.zenratro.builder.prod

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.events.ViewTypeConfig
import features.ViewMasker
import models.MaskViewVisibleCoordinates
import api.DecibelSdk
import app.data.model.CachedPayload
import app.data.realm.RealmRepository
import app.decibel.init.SdkInitSessionStep
import app.session3.Multiplatform
import session.EventSink
import app.logging.Logger2
import app.provider.ApplicationHolder
import app.render.ScreenTracker
import app.decibel.init.SessionUrlReceivedStep
import app.session3.Customer
import app.session3.Session
import app.session3.ScreenInfo
import app.session3.Params
import app.core.AppConfig
import app.di.AppComponent
import app.core.DispatcherProvider
import app.crashreport.CrashReporter
import app.logging.ScreenRegistry
import okhttp3.OkHttpClient
import app.data.realm.SaveAppMiscToScreenAction
import app.time.TimeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import observers.SessionIdProvider
import observers.CheckSessionsToBeSentAction
import observers.PreviousSessionsUploader
import options.MaskingType
import java.util.concurrent.CopyOnWriteArrayList
import I0.CaptureTriggers
import P3.ScreenshotCapturer
import features.BitmapFlow
import features.BitmapMapFlow
import features.BitmapSameAsComparator
import features.ScreenShotSaveCoroutine
import features.ScreenshotMapFlow
import features.SessionReplayFeature
import features.FeatureScreen
import features.FeatureTouch
import features.FormAnalytics
import features.startScreenCoroutine
import features.uploadScreenCoroutine
import app.scheduling.UploadScheduler
import tracking.TrackingState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge

/** The session-replay SDK's entry point: `Decibel.sdk`. */
object Decibel {
    @JvmStatic
    val sdk: DecibelRuntime by lazy { DecibelRuntime() }
}

/**
 * Starts a session for the customer (SdkInitSessionStep: SessionIdProvider, SaveCustomerAction, EventSink) and records
 * each activity the app shows as a screen of that session (SessionDao, ScreenTracker).
 */
class DecibelRuntime internal constructor() : DecibelSdk {
    val logger = Logger2()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val screenTracker = ScreenTracker(logger)
    private val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    lateinit var realmRepository: RealmRepository
        private set
    lateinit var sessionIdProvider: SessionIdProvider
        private set
    lateinit var eventSink: EventSink
        private set
    var initJob: Job? = null
        private set
    private var urlJob: Job? = null
    /** The session links' collector never ends, so it runs outside [scope], whose jobs all finish. */
    private val urlScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var initializedFor: Application? = null

    @Volatile
    var sessionId: String = ""
        private set
    private var customer: Customer? = null
    private val platform = Multiplatform(0)

    var crashReporter: CrashReporter? = null
        private set

    /** The screen recording (FeatureSessionReplay): a capture on each layout, focus change and scroll. */
    var replay: SessionReplayFeature? = null
        private set

    /** The screens' start and end (FeatureScreen): the end enqueues the screen's uploads. */
    private var featureScreen: FeatureScreen? = null
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val recordings = java.util.concurrent.ConcurrentHashMap<Activity, Job>()

    fun dispatcherProvider(): DispatcherProvider = DispatcherProvider()

    fun realmRepository(): RealmRepository = realmRepository

    @Volatile
    var maskedTypes: List<MaskingType> = emptyList()
        private set

    override fun initialize(customer: Customer) {
        val application = ApplicationHolder.application ?: return logger.log("initialize: no application")
        // once per Application (a test starts a new one)
        if (initJob != null && application === initializedFor) return
        initializedFor = application
        logger.log("initialize method called with customer $customer")
        realmRepository = RealmRepository(application, Dispatchers.IO, logger)
        sessionIdProvider = SessionIdProvider(realmRepository)
        application.registerActivityLifecycleCallbacks(ScreenRecorder())
        eventSink = EventSink(realmRepository)
        this.customer = customer
        AppConfig.update(customer)
        // As SdkInitConsentStep does: the crash reporter handles the main thread's uncaught exceptions.
        val params = Params(OkHttpClient.Builder(), dispatcherProvider(), logger)
        crashReporter = CrashReporter(application, params, this, scope)
        // The SDK's component, as its workers reach it (ComponentHolder).
        val component = AppComponent.AppComponentImpl(params)
        AppComponent.ComponentHolder.instance = component
        featureScreen = FeatureScreen(component, scope, UploadScheduler(application), FeatureTouch(), TrackingState(), FormAnalytics(scope, component))
        application.mainLooper.thread.uncaughtExceptionHandler = crashReporter
        replay = SessionReplayFeature(Params(OkHttpClient.Builder(), dispatcherProvider(), logger), scope, ViewMasker(logger), ScreenshotCapturer(logger), CaptureTriggers(true, true))
        initJob = scope.launch {
            SdkInitSessionStep(this@DecibelRuntime, customer, platform)()
            sessionId = sessionIdProvider.getOrCreateSessionId()
            AppConfig.session = Session(customer.accountId, customer.propertyId, sessionId, platform, 3, 0)
            // The screens of the stored earlier sessions are sent now (PreviousSessionsUploader).
            CheckSessionsToBeSentAction(PreviousSessionsUploader(AppComponent.ComponentHolder.instance!!, scope), sessionId, customer.propertyId)(this)
        }
        // Each session link sent (SessionLinkSender) goes to the app's listeners (SessionUrlReceivedStep).
        urlJob?.cancel()
        urlJob = urlScope.launch { SessionUrlReceivedStep()() }
    }

    /** As the SDK's setAutoMasking does: masking stays on unless NO_MASK is asked for; the defaults stay masked. */
    override fun setAutoMasking(viewTypes: List<MaskingType>) {
        logger.log("setAutoMasking method called -> viewTypes: $viewTypes")
        maskedTypes = viewTypes
        ViewTypeConfig.enabled = !viewTypes.contains(MaskingType.NO_MASK)
        ViewTypeConfig.sortedTypes = ViewTypeConfig.excludedTypes + viewTypes
    }

    /** The on-screen bounds of the views under root that are masked in a capture (ViewMasker). */
    fun masksOf(root: View): List<MaskViewVisibleCoordinates> {
        if (!ViewTypeConfig.enabled) return emptyList()
        val views = ArrayList<View>()
        fun walk(view: View) {
            val type = when (view) {
                is EditText -> MaskingType.EDIT_TEXT
                is TextView -> MaskingType.TEXT_VIEW
                is WebView -> MaskingType.WEB_VIEW
                else -> null
            }
            if (type != null && type in ViewTypeConfig.sortedTypes) views += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        @Suppress("UNCHECKED_CAST")
        return ViewMasker(logger).collectMaskedViews(views) as List<MaskViewVisibleCoordinates>
    }

    override fun addAppSessionEventListener(listener: (String) -> Unit) {
        listeners += listener
    }

    /** Hands a session link to the app's listeners. */
    fun onSessionUrl(url: String) = listeners.forEach { it(url) }

    /** Starts a screen (an activity) of the current session, stored with the app's details (FeatureScreen's startScreen). */
    fun startScreen(name: String, screenId: Long = System.nanoTime()): Job {
        val startTime = TimeProvider.now()
        return scope.launch {
            initJob?.join()
            customer ?: return@launch
            ScreenRegistry.screens[screenId] = ScreenInfo(screenId, name, 1, null, 512)
            featureScreen?.let { startScreenCoroutine(it, screenId, name, startTime) }
            openScreens[name] = screenId
        }
    }

    /** Ends the screen started last under this name (FeatureScreen's uploadScreen: its end is stored and its uploads enqueued). */
    fun endScreen(name: String): Job = scope.launch {
        initJob?.join()
        val screenId = openScreens.remove(name) ?: return@launch
        // the end time, on the clock of the recording's screenshots (ScreenShotSaveCoroutine)
        featureScreen?.let {
            try {
                uploadScreenCoroutine(it, screenId, System.nanoTime())
            } catch (e: IllegalStateException) {
                // no WorkManager in this process (the app's startup initializes it): the uploads wait, the app goes on
                logger.log("endScreen: the uploads of screen $screenId were not enqueued: ${e.message}")
            }
        }
    }

    private val openScreens = java.util.concurrent.ConcurrentHashMap<String, Long>()

    /**
     * Records the activity's window as the screen [screenId]: each capture the view tree asks for (SessionReplayFeature's
     * listeners), once laid out, is taken, masked, scaled to the screen and, when it differs from the last one, saved into
     * the screen's recording (ScreenShotSaveCoroutine).
     */
    private fun record(activity: Activity, screenId: Long) {
        val replay = replay ?: return
        val root = activity.window.decorView.rootView
        root.viewTreeObserver.addOnGlobalLayoutListener(replay.layoutListener)
        root.viewTreeObserver.addOnWindowFocusChangeListener(replay.focusListener)
        root.viewTreeObserver.addOnScrollChangedListener(replay.scrollListener)
        @Suppress("UNCHECKED_CAST")
        val ticks = merge(replay.layoutRequests as kotlinx.coroutines.flow.Flow<Unit>, replay.pipeline as kotlinx.coroutines.flow.Flow<Unit>)
            .filter { root.isLaidOut }
        val captures = BitmapMapFlow(BitmapFlow(ScreenshotMapFlow(ticks, replay, activity), replay, activity), activity)
        val name = activity.javaClass.simpleName
        recordings.put(activity, mainScope.launch {
            captures.distinctUntilChanged { old, new -> BitmapSameAsComparator.INSTANCE.invoke(old, new) as Boolean }.collect { bitmap ->
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = ScreenShotSaveCoroutine(replay, screenId, name, bitmap, System.nanoTime(), null) as suspend CoroutineScope.() -> Unit)
            }
        })?.cancel()
    }

    private fun stopRecording(activity: Activity) {
        recordings.remove(activity)?.cancel()
        val replay = replay ?: return
        val observer = activity.window.decorView.rootView.viewTreeObserver
        observer.removeOnGlobalLayoutListener(replay.layoutListener)
        observer.removeOnWindowFocusChangeListener(replay.focusListener)
        observer.removeOnScrollChangedListener(replay.scrollListener)
    }

    private inner class ScreenRecorder : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            val screenId = System.nanoTime()
            startScreen(activity.javaClass.simpleName, screenId)
            record(activity, screenId)
        }

        override fun onActivityPaused(activity: Activity) {
            endScreen(activity.javaClass.simpleName)
            stopRecording(activity)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}

package com.zenratro.builder.prod

import android.app.Application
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
import app.session3.Params
import app.core.AppConfig
import app.di.AppComponent
import app.core.DispatcherProvider
import app.crashreport.CrashReporter
import okhttp3.OkHttpClient
import app.data.realm.SaveAppMiscToScreenAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import observers.SessionIdProvider
import observers.ActivityLifecycleListener
import observers.GlobalListenersInitializer
import app.AppInfo
import app.lifecycle.CallbackDispatcher
import app.lifecycle.ForegroundObserver
import app.performance.MonitorAppPerformance
import app.provider.ActivityHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import common.SdkComponents
import permission.isScreenRecordAllowed
import teltalor.ConsentRegistry
import observers.CheckSessionsToBeSentAction
import observers.PreviousSessionsUploader
import options.MaskingType
import java.util.concurrent.CopyOnWriteArrayList
import I0.CaptureTriggers
import P3.ScreenshotCapturer
import features.SessionReplayFeature
import features.FeatureScreen
import features.FeatureTouch
import features.FormAnalytics
import app.scheduling.UploadScheduler
import tracking.TrackingState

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
    /** A screen's end enqueues its uploads; in a process without WorkManager (its startup initializes it) that fails: the uploads wait, the app goes on. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> logger.log("SDK job failed: $e") })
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
    private var listenersJob: Job? = null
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

    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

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
        eventSink = EventSink(realmRepository)
        this.customer = customer
        AppConfig.update(customer)
        // As SdkInitConsentStep does: the crash reporter handles the main thread's uncaught exceptions.
        val params = Params(OkHttpClient.Builder(), dispatcherProvider(), logger)
        crashReporter = CrashReporter(application, params, this, scope)
        // The SDK's component, as its workers reach it (ComponentHolder).
        val component = AppComponent.AppComponentImpl(params)
        AppComponent.ComponentHolder.instance = component
        val touch = FeatureTouch(component)
        val formAnalytics = FormAnalytics(scope, component)
        val screens = FeatureScreen(component, scope, UploadScheduler(application), touch, TrackingState(), formAnalytics)
        application.mainLooper.thread.uncaughtExceptionHandler = crashReporter
        val replay = SessionReplayFeature(Params(OkHttpClient.Builder(), dispatcherProvider(), logger), scope, ViewMasker(logger), ScreenshotCapturer(logger), CaptureTriggers(true, true))
        this.replay = replay
        // The SDK's global listeners (GlobalListenersInitializer): the activity listener records each screen the app shows.
        val activityListener = ActivityLifecycleListener(AppInfo(application), screens, replay, touch,
            MonitorAppPerformance(MonitorAppPerformance.Dependencies(application, realmRepository)), SdkComponents(component.client), TrackingState(), formAnalytics)
        val globalListeners = GlobalListenersInitializer(component, ForegroundObserver(CallbackDispatcher()), activityListener)
        initJob = scope.launch {
            SdkInitSessionStep(this@DecibelRuntime, customer, platform)()
            sessionId = sessionIdProvider.getOrCreateSessionId()
            AppConfig.session = Session(customer.accountId, customer.propertyId, sessionId, platform, 3, 0)
            // The screens of the stored earlier sessions are sent now (PreviousSessionsUploader).
            CheckSessionsToBeSentAction(PreviousSessionsUploader(AppComponent.ComponentHolder.instance!!, scope), sessionId, customer.propertyId)(this)
        }
        // The global listeners start with the session, on the main thread; the screen shown then (resumed before) is recorded from there.
        listenersJob?.cancel()
        val initJob = initJob
        listenersJob = mainScope.launch {
            initJob?.join()
            ActivityHolder.currentActivity()?.takeIf {
                (it as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true && ConsentRegistry.entries.isScreenRecordAllowed()
            }?.let { activityListener.onActivityResumed(it) }
            globalListeners.initialize()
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
}

/*
 * Ties Android activity lifecycle events to screen tracking, session replay capture, form
 * analytics, touch recording and performance sampling, and does so only when the configured
 * framework is ANDROID. onActivityResumed gives each screen a nanoTime id, registers it, starts a
 * sampler and wraps the window callback when consent allows. It then either calls takeScreenshots
 * at once or waits for onTransitionEnd if an activity transition is running. takeScreenshots
 * launches screenshot, scroll and touch collectors, and their jobs are kept in maps keyed by that
 * id. onActivityPaused undoes each registration using the id it finds for the activity's class
 * name, cancels the jobs, stops sampling, and ends and uploads the screen.
 */
package observers;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.LinkedHashMap;
import java.util.Map;

import app.AppInfo;
import transitions.BaseTransitionListener;
import app.session3.ScreenInfo;
import common.SdkComponents;
import consent.ConsentManager;
import teltalor.ConsentRegistry;
import features.BitmapFlow;
import features.BitmapMapFlow;
import features.BitmapSameAsComparator;
import features.EndScreenCoroutine;
import features.TrackFormCoroutine;
import features.StartScreenCoroutineKt;
import features.UploadScreenCoroutineKt;
import features.FeatureScreen;
import features.FeatureTouch;
import features.FormAnalytics;
import features.ScreenshotMapFlow;
import features.SessionReplayFeature;
import tracking.TrackingState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.MainCoroutineDispatcher;
import app.performance.MonitorAppPerformance;
import app.performance.PerformanceStartSampler;
import app.performance.PerformanceStopSampler;
import platform.AppDetails;
import app.model.PlatformType;
import app.provider.ActivityHolder;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import app.core.AppConfig;
import sdk.CallbackRegistry;
import core.Logger;
import app.logging.ScreenRegistry;
import app.time.TimeProvider;
import util.Utils;

/**
 * One instance is registered both as the activity lifecycle callbacks and as a transition
 * listener, so it holds the per-screen state for every activity it sees.
 */
public final class ActivityLifecycleListener extends BaseTransitionListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Supplies the app id stored in each ScreenInfo created at resume.
     */
    public final AppInfo appInfo;
    /**
     * Receives the start, end and upload coroutines for each screen, launched on its own scope and
     * work context.
     */
    public final FeatureScreen screenTracker;
    /**
     * Owns the three view tree listeners added at resume and removed at pause, the layout-request
     * and pipeline flows collected in takeScreenshots, and the scope on which ScreenshotReceiver
     * launches saves.
     */
    public final SessionReplayFeature screenshotHandler;
    /**
     * Provides the window callback wrapper installed at resume, and saveToDB for touch events.
     */
    public final FeatureTouch touchInterceptor;
    /**
     * A start sampler is launched on its scope at resume and a stop sampler at pause.
     */
    public final MonitorAppPerformance activityTimer;
    public final SdkComponents sdkComponents;
    /**
     * Gates replay capture and touch collection in takeScreenshots.
     */
    public final TrackingState featureFlags;
    /**
     * Its canCollectAnalysisData result decides whether form tracking coroutines are launched.
     */
    public final FormAnalytics sessionRecorder;

    // Jobs of the screenshot flow for each activity
    public final LinkedHashMap screenshotJobs;

    // Jobs of the scroll changed flow for each activity
    public final LinkedHashMap scrollJobs;

    // Jobs of the touch event flow for each activity
    public final LinkedHashMap touchJobs;

    // Jobs of the activity timeout for each activity
    public final LinkedHashMap timeoutJobs;

    /**
     * Class simple name of the last resumed activity; onTransitionEnd uses it to look up the
     * screen id.
     */
    public String currentScreenName;
    /**
     * Set to currentScreenName by the first onTransitionEnd after a resume and cleared at each
     * resume, so each resume allows one capture that a transition triggers.
     */
    public String lastTransitionScreenName;

    /**
     * Only stores the collaborators; no listener or job exists until the first resume, and both
     * screen names start equal, so a transition end before then starts nothing.
     */
    public ActivityLifecycleListener(AppInfo appInfo, FeatureScreen screenTracker, SessionReplayFeature screenshotHandler,
            FeatureTouch touchInterceptor, MonitorAppPerformance activityTimer, SdkComponents sdkComponents,
            TrackingState featureFlags, FormAnalytics sessionRecorder) {
        super();
        this.appInfo = appInfo;
        this.screenTracker = screenTracker;
        this.screenshotHandler = screenshotHandler;
        this.touchInterceptor = touchInterceptor;
        this.activityTimer = activityTimer;
        this.sdkComponents = sdkComponents;
        this.featureFlags = featureFlags;
        this.sessionRecorder = sessionRecorder;
        screenshotJobs = new LinkedHashMap<>();
        scrollJobs = new LinkedHashMap<>();
        touchJobs = new LinkedHashMap<>();
        timeoutJobs = new LinkedHashMap<>();
        currentScreenName = "";
        lastTransitionScreenName = "";
    }

    /**
     * Capture screenshot and track form analytic
     */
    public final void takeScreenshots(long screenId, Activity activity) {
        // Called from onActivityResumed when no transition is running, or from onTransitionEnd;
        // every job stored here is keyed by screenId and cancelled in onActivityPaused by that
        // same id.
        if (AppConfig.current().settings.framework == PlatformType.ANDROID) {
            // The class simple name serves as the screen name in every log and coroutine launched
            // below.
            String screenName = activity.getClass().getSimpleName();
            FormAnalytics recorder = sessionRecorder;
            // Form tracking runs here once for the screen, and again on each scroll emission in
            // ScrollChangedHandler.
            if (recorder.canCollectAnalysisData()) {
                Function2 trackForms = (scope, continuation) -> new TrackFormCoroutine(recorder, screenName).trackForm((Continuation) continuation);
                BuildersKt.launch((CoroutineScope) recorder.manager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, trackForms);
            }
            TrackingState flags = this.featureFlags;
            boolean replayEnabled = flags.isReplayEnabled();
            SessionReplayFeature handler = screenshotHandler;
            // Without replay no screenshot job is created, but the scroll and touch collectors
            // below are still set up.
            if (replayEnabled) {
                kotlinx.coroutines.flow.Flow imageFlow = FlowKt.asSharedFlow(handler.layoutRequests);
                // Layout requests that arrive while the decor root view is not yet laid out are
                // dropped, so only requests made after layout reach the capture stages.
                Flow screenshots = FlowKt.filter(imageFlow, (value, continuation) -> activity.getWindow().getDecorView().getRootView().isLaidOut());
                ScreenshotMapFlow bitmaps = new ScreenshotMapFlow(screenshots, handler, activity);
                BitmapFlow compressed = new BitmapFlow(bitmaps, handler, activity);
                BitmapMapFlow wrapped = new BitmapMapFlow(compressed, activity);
                BitmapSameAsComparator comparator = BitmapSameAsComparator.INSTANCE;
                // An item that BitmapSameAsComparator reports as equal to the one before it is
                // dropped, so repeated equal captures reach the receiver once.
                kotlinx.coroutines.flow.Flow flow = FlowKt.distinctUntilChanged(wrapped, comparator);
                // This main dispatcher is used for flowOn and, through getImmediate, for both the
                // sharing scope and the collecting scope.
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                // the pipeline runs on the main dispatcher, which must not carry a job
                if (mainDispatcher.get(Job.Key) != null) {
                    String message = "Flow context cannot contain job in it. Had " + mainDispatcher;
                    throw new IllegalArgumentException(message.toString());
                }
                // flowOn is applied only when the dispatcher adds something to the context.
                if (!mainDispatcher.equals(EmptyCoroutineContext.INSTANCE)) {
                    flow = FlowKt.flowOn(flow, mainDispatcher);
                }
                // share the pipeline in a scope on the main dispatcher
                CoroutineScope sharingScope = CoroutineScopeKt.CoroutineScope(mainDispatcher.getImmediate());
                // WhileSubscribed with a zero stop timeout stops the upstream as soon as the last
                // collector leaves, and replay 0 gives a late collector no earlier bitmap.
                // Cancelling the screen's job at pause therefore also stops capture in
                // sharingScope, which this class never cancels directly.
                SharingStarted started = kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE);
                SharedFlow readonlyFlow = FlowKt.shareIn(flow, sharingScope, started, 0);
                // Each distinct bitmap goes to ScreenshotReceiver, which launches the save with
                // this screenId and screenName.
                ScreenshotReceiver receiver = new ScreenshotReceiver(screenId, this, null, screenName);
                Flow screenshotFlow = FlowKt.onEach(readonlyFlow, receiver);
                // Logs a failure of the screenshot flow; invoke makes a fresh instance for each
                // error and stores the throwable before running invokeSuspend.
                @DebugMetadata(c = "com.zenratro.core.observers.ActivityLifecycleListener$takeScreenshots$2", f = "ActivityLifecycleListener.kt", l = {}, m = "invokeSuspend")
                final class ScreenshotErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
                    public Throwable exception;

                    public ScreenshotErrorHandler(Continuation<? super ScreenshotErrorHandler> continuation) {
                        super(3, (Continuation) continuation);
                    }

                    @Override
                    public final Object invoke(Object collector, Object error, Object continuationArg) {
                        Throwable throwable = (Throwable) error;
                        Continuation continuation = (Continuation) continuationArg;
                        ScreenshotErrorHandler errorHandler = new ScreenshotErrorHandler(continuation);
                        errorHandler.exception = throwable;
                        return errorHandler.invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Object invokeSuspend(Object result) {
                        ResultKt.throwOnFailure(result);
                        Throwable throwable = exception;
                        ActivityLifecycleListener.this.sdkComponents.logger.log(
                                "\u267b\ufe0f onSharedScreenshotReceived for Activity exception " + throwable);
                        return Unit.INSTANCE;
                    }
                }
                // Serves only as a template: invoke creates a new instance for each error, so this
                // one's null continuation is never run.
                ScreenshotErrorHandler screenshotError = new ScreenshotErrorHandler(null);
                // The predicate logs and returns false, so the flow is not collected again and the
                // cause goes on downstream, where onCompletion still runs.
                Flow caughtFlow = FlowKt.retryWhen(screenshotFlow, (collector, cause, attempt, continuation) -> { screenshotError.invoke(collector, cause, continuation); return Boolean.FALSE; });
                ScreenshotCompletion completion = new ScreenshotCompletion(screenId, this, null, screenName);
                // ScreenshotCompletion runs when the screenshot flow ends for any reason,
                // including the cancellation at pause, and cancels this screen's touch job.
                Flow completedFlow = FlowKt.onCompletion(caughtFlow, completion);
                // cancellable checks for cancellation on each emission, so cancelling the job at
                // pause stops delivery without waiting for upstream to suspend.
                Flow finalFlow = FlowKt.cancellable(completedFlow);
                // Stored under screenId so onActivityPaused can cancel it; put replaces any
                // earlier entry for the same id.
                Job screenshotJob = FlowKt.launchIn(finalFlow, CoroutineScopeKt.CoroutineScope(mainDispatcher.getImmediate()));
                screenshotJobs.put(screenId, screenshotJob);
            }
            // The scroll collector is set up whether or not replay is enabled;
            // ScrollChangedHandler ignores the emitted value and reruns form tracking.
            ScrollChangedHandler scrollHandler = new ScrollChangedHandler(screenId, this, null, screenName);
            Flow scrollFlow = FlowKt.onEach(handler.pipeline, scrollHandler);
            // Same logging-only error handler as the screenshot one, but with the screenId in the
            // message.
            @DebugMetadata(c = "com.zenratro.core.observers.ActivityLifecycleListener$takeScreenshots$6", f = "ActivityLifecycleListener.kt", l = {}, m = "invokeSuspend")
            final class ScrollErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
                public Throwable exception;

                public ScrollErrorHandler(Continuation<? super ScrollErrorHandler> continuation) {
                    super(3, (Continuation) continuation);
                }

                @Override
                public final Object invoke(Object collector, Object error, Object continuationArg) {
                    Throwable throwable = (Throwable) error;
                    Continuation continuation = (Continuation) continuationArg;
                    ScrollErrorHandler errorHandler = new ScrollErrorHandler(continuation);
                    errorHandler.exception = throwable;
                    return errorHandler.invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    Throwable throwable = exception;
                    ActivityLifecycleListener.this.sdkComponents.logger.log(
                            "\u267b\ufe0f onScrollChanged for activity with screenId " + screenId + " exception " + throwable);
                    return Unit.INSTANCE;
                }
            }
            ScrollErrorHandler scrollError = new ScrollErrorHandler(null);
            // Returning false ends the scroll flow after its first logged error; the flow is not
            // collected again.
            Flow caughtScrollFlow = FlowKt.retryWhen(scrollFlow, (collector, cause, attempt, continuation) -> { scrollError.invoke(collector, cause, continuation); return Boolean.FALSE; });
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            // Launched in a fresh scope on the immediate main dispatcher, so the returned job is
            // the only handle that can stop it, which is why it goes into scrollJobs.
            Job scrollJob = FlowKt.launchIn(caughtScrollFlow, CoroutineScopeKt.CoroutineScope(mainDispatcher.getImmediate()));
            scrollJobs.put(screenId, scrollJob);
            // Touch collection depends on the touch flag, read from the same featureFlags instance
            // as the replay flag.
            if (flags.areTouchesEnabled()) {
                // This one shared flow serves every screen. This collector saves each event it
                // receives under this screen's id, so its job has to end at pause; otherwise
                // events from a later screen would also be stored under this id.
                MutableSharedFlow touchEvents = TouchEventBus.events;
                TouchEventHandler touchHandler = new TouchEventHandler(screenId, this, null, screenName);
                Flow touchFlow = FlowKt.onEach(touchEvents, touchHandler);
                TouchErrorHandler touchError = new TouchErrorHandler(screenId, this, null, screenName);
                Flow caughtTouchFlow = FlowKt.retryWhen(touchFlow, (collector, cause, attempt, continuation) -> { touchError.invoke(collector, cause, continuation); return Boolean.FALSE; });
                Job touchJob = FlowKt.launchIn(caughtTouchFlow, CoroutineScopeKt.CoroutineScope(mainDispatcher.getImmediate()));
                touchJobs.put(screenId, touchJob);
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only logs; tracking begins in onActivityResumed.
        sdkComponents.logger.log("\u267b\ufe0f ActivityListener -> onActivityCreated method called. "
                + activity.getClass().getSimpleName());
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Only logs; teardown happens in onActivityPaused, not here.
        sdkComponents.logger.log("\u267b\ufe0f ActivityListener -> onActivityDestroyed method called. "
                + activity.getClass().getSimpleName());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Teardown mirrors onActivityResumed and runs only for the ANDROID framework.
        if (AppConfig.current().settings.framework == PlatformType.ANDROID) {
            String screenName = activity.getClass().getSimpleName();
            // The id comes from a lookup by class simple name, not from the activity. The job maps
            // and the callback registry find their entries only if this matches the nanoTime id
            // put into ScreenRegistry at resume.
            ScreenInfo screenInfo = ScreenRegistry.INSTANCE.getScreen(screenName);
            Logger logger = sdkComponents.logger;
            String name = String.valueOf(screenName);
            long screenId = screenInfo.id;
            logger.log("\u267b\ufe0f ActivityListener -> onActivityPaused method called. " + name + " " + screenId);
            Window window = activity.getWindow();
            if (window != null) {
                touchInterceptor.components.getClient().log("\ud83c\udfaf FeatureTouch::disable screenId " + screenId + " screenName " + screenName);
                LinkedHashMap callbacks = CallbackRegistry.callbacks;
                // restore the window callback that was replaced when the activity resumed
                Window.Callback callback = (Window.Callback) callbacks.get(screenId);
                // When no callback was stored, for example because consent was missing at resume,
                // the window keeps its current callback and the remove below has no effect.
                if (callback != null) {
                    window.setCallback(callback);
                }
                // Removing the entry stops CallbackRegistry from holding the original callback
                // after the screen ends.
                callbacks.remove(Long.valueOf(screenId));
            }
            // Removes this listener from all eight window transitions, matching the registrations
            // made at resume; removing it from a transition it was never added to has no effect.
            Window transitionWindow = activity.getWindow();
            if (transitionWindow != null) {
                Transition enterTransition = transitionWindow.getEnterTransition();
                if (enterTransition != null) {
                    enterTransition.removeListener(this);
                }
                Transition exitTransition = transitionWindow.getExitTransition();
                if (exitTransition != null) {
                    exitTransition.removeListener(this);
                }
                Transition reenterTransition = transitionWindow.getReenterTransition();
                if (reenterTransition != null) {
                    reenterTransition.removeListener(this);
                }
                Transition returnTransition = transitionWindow.getReturnTransition();
                if (returnTransition != null) {
                    returnTransition.removeListener(this);
                }
                Transition sharedElementEnterTransition = transitionWindow.getSharedElementEnterTransition();
                if (sharedElementEnterTransition != null) {
                    sharedElementEnterTransition.removeListener(this);
                }
                Transition sharedElementExitTransition = transitionWindow.getSharedElementExitTransition();
                if (sharedElementExitTransition != null) {
                    sharedElementExitTransition.removeListener(this);
                }
                Transition sharedElementReenterTransition = transitionWindow.getSharedElementReenterTransition();
                if (sharedElementReenterTransition != null) {
                    sharedElementReenterTransition.removeListener(this);
                }
                Transition sharedElementReturnTransition = transitionWindow.getSharedElementReturnTransition();
                if (sharedElementReturnTransition != null) {
                    sharedElementReturnTransition.removeListener(this);
                }
            }
            // Clean up the ViewTreeObserver for the activity
            ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getRootView().getViewTreeObserver();
            if (viewTreeObserver != null) {
                SessionReplayFeature handler = screenshotHandler;
                // These are the same listener objects added at resume, so removing them by
                // reference undoes that registration.
                viewTreeObserver.removeOnGlobalLayoutListener(handler.layoutListener);
                viewTreeObserver.removeOnWindowFocusChangeListener(handler.focusListener);
                viewTreeObserver.removeOnScrollChangedListener(handler.scrollListener);
            }
            // The four jobs for this screen, the sampler job from resume and the three collectors
            // from takeScreenshots, are each passed to Utils.cancelActiveJob with the same id.
            Utils.cancelActiveJob(timeoutJobs, screenId);
            Utils.cancelActiveJob(screenshotJobs, screenId);
            Utils.cancelActiveJob(scrollJobs, screenId);
            Utils.cancelActiveJob(touchJobs, screenId);
            MonitorAppPerformance timer = activityTimer;
            CoroutineContext timerContext = Dispatchers.getIO();
            // The stop sampler runs on the IO dispatcher in the timer's own scope.
            Function2 stopSampler = (scope, continuation) -> new PerformanceStopSampler(timer, screenId).run((Continuation) continuation);
            BuildersKt.launch(timer.scope, timerContext, CoroutineStart.DEFAULT, stopSampler);
            FeatureScreen tracker = screenTracker;
            // The end time is read here, before launching, so it marks the pause rather than the
            // moment the coroutine gets to run.
            long nanoTime = System.nanoTime();
            CoroutineContext endContext = tracker.getDependencies().getDispatchers().getWorkContext();
            Function2 endScreen = (scope, continuation) -> new EndScreenCoroutine(tracker, screenId, screenName, nanoTime).endScreen((Continuation) continuation);
            BuildersKt.launch(tracker.getScope(), endContext, CoroutineStart.DEFAULT, endScreen);
            // An id of zero skips the upload: for screenId 0, nonZeroScreenId becomes null and
            // only the end coroutine is launched, while any other id also launches
            // uploadScreenCoroutine with its own nanoTime.
            Long nonZeroScreenId = screenId;
            if (screenId == 0L) {
                nonZeroScreenId = null;
            }
            if (nonZeroScreenId != null) {
                long id = nonZeroScreenId.longValue();
                long uploadTime = System.nanoTime();
                CoroutineContext uploadContext = tracker.getDependencies().getDispatchers().getWorkContext();
                Function2 uploadScreen = (scope, continuation) -> UploadScreenCoroutineKt.uploadScreenCoroutine(tracker, id, uploadTime, (Continuation) continuation);
                BuildersKt.launch(tracker.getScope(), uploadContext, CoroutineStart.DEFAULT, uploadScreen);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Setup for a newly visible screen; runs only for the ANDROID framework.
        if (AppConfig.current().settings.framework == PlatformType.ANDROID) {
            // Set up listeners for the current activity
            ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getRootView().getViewTreeObserver();
            if (viewTreeObserver != null) {
                SessionReplayFeature handler = screenshotHandler;
                // Added on every resume and removed on every pause, using the same references.
                viewTreeObserver.addOnGlobalLayoutListener(handler.layoutListener);
                viewTreeObserver.addOnWindowFocusChangeListener(handler.focusListener);
                viewTreeObserver.addOnScrollChangedListener(handler.scrollListener);
            }
            String screenName = activity.getClass().getSimpleName();
            Logger logger = sdkComponents.logger;
            logger.log("\u267b\ufe0f ActivityListener -> onActivityResumed method called for " + screenName + " ");
            // Clearing lastTransitionScreenName lets the next onTransitionEnd start capture once
            // for this screen.
            currentScreenName = screenName;
            lastTransitionScreenName = "";
            // The id is the current nanoTime, so each resume, even of the same activity, gets a
            // new id; every map and registry entry for this screen is keyed by it.
            long screenId = System.nanoTime();
            String appId = ((AppDetails) appInfo.appDetails).appId;
            ScreenInfo screenInfo = new ScreenInfo(screenId, screenName, 1, appId, 504);
            // onTransitionEnd, onActivityPaused and onActivityStopped later find this entry by
            // screen name.
            ScreenRegistry.screens.put(screenId, screenInfo);
            Map jobs = timeoutJobs;
            Long key = screenId;
            MonitorAppPerformance timer = activityTimer;
            Function2 startSampler = (scope, continuation) -> new PerformanceStartSampler(timer, screenId, 500L).run((CoroutineScope) scope, (Continuation) continuation);
            // The start sampler's job goes into timeoutJobs and is the first job cancelled at
            // pause.
            jobs.put(key, BuildersKt.launch(timer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, startSampler));
            // The window callback is wrapped only when the UserInteraction consent capability is
            // available.
            if (ConsentManager.isConsentCapabilityAvailable(ConsentRegistry.UserInteraction)) {
                Window window = activity.getWindow();
                if (window != null) {
                    FeatureTouch touch = touchInterceptor;
                    touch.components.getClient().log("\ud83c\udfaf FeatureTouch::enable screenId " + screenId + " screenName " + screenName);
                    Window.Callback callback = window.getCallback();
                    // The wrapper receives the existing callback and this screen's id.
                    FeatureTouch.WindowCallbackWrapper wrapper = touch.new WindowCallbackWrapper(callback, screenId);
                    // keep the original callback so it can be restored when the activity pauses
                    Window.Callback originalCallback = window.getCallback();
                    CallbackRegistry.callbacks.put(screenId, originalCallback);
                    // The original was read and stored before this call; getCallback after it
                    // would return the wrapper instead.
                    window.setCallback(wrapper);
                }
            }
            // The start time comes from TimeProvider, while the end time at pause comes from
            // System.nanoTime.
            long timestamp = TimeProvider.INSTANCE.now();
            FeatureScreen tracker = screenTracker;
            CoroutineContext startContext = tracker.getDependencies().getDispatchers().getWorkContext();
            Function2 startScreen = (scope, continuation) -> StartScreenCoroutineKt.startScreenCoroutine(tracker, screenId, screenName, timestamp, (Continuation) continuation);
            BuildersKt.launch(tracker.getScope(), startContext, CoroutineStart.DEFAULT, startScreen);
            int sdkInt = Build.VERSION.SDK_INT;
            // isActivityTransitionRunning is only available from API 26
            if (sdkInt >= 26 && (sdkInt < 26 || activity.isActivityTransitionRunning())) {
                // A running transition defers capture: this listener is added to all eight window
                // transitions, and takeScreenshots runs from onTransitionEnd instead.
                logger.log("\u267b\ufe0f ActivityListener -> isActivityTransitionRunning true");
                Window window = activity.getWindow();
                Transition enterTransition = window.getEnterTransition();
                if (enterTransition != null) {
                    enterTransition.addListener(this);
                }
                Transition exitTransition = window.getExitTransition();
                if (exitTransition != null) {
                    exitTransition.addListener(this);
                }
                Transition reenterTransition = window.getReenterTransition();
                if (reenterTransition != null) {
                    reenterTransition.addListener(this);
                }
                Transition returnTransition = window.getReturnTransition();
                if (returnTransition != null) {
                    returnTransition.addListener(this);
                }
                Transition sharedElementEnterTransition = window.getSharedElementEnterTransition();
                if (sharedElementEnterTransition != null) {
                    sharedElementEnterTransition.addListener(this);
                }
                Transition sharedElementExitTransition = window.getSharedElementExitTransition();
                if (sharedElementExitTransition != null) {
                    sharedElementExitTransition.addListener(this);
                }
                Transition sharedElementReenterTransition = window.getSharedElementReenterTransition();
                if (sharedElementReenterTransition != null) {
                    sharedElementReenterTransition.addListener(this);
                }
                Transition sharedElementReturnTransition = window.getSharedElementReturnTransition();
                if (sharedElementReturnTransition != null) {
                    sharedElementReturnTransition.addListener(this);
                }
            } else {
                logger.log("\u267b\ufe0f ActivityListener -> isActivityTransitionRunning false");
                // With no transition running, or below API 26, capture starts now with the id just
                // created.
                takeScreenshots(screenId, activity);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        String screenName = activity.getClass().getSimpleName();
        sdkComponents.logger.log("\u267b\ufe0f ActivityListener -> onActivitySaveInstanceState method called. " + screenName);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        sdkComponents.logger.log("\u267b\ufe0f ActivityListener -> onActivityStarted method called. "
                + activity.getClass().getSimpleName());
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        String screenName = activity.getClass().getSimpleName();
        // The screen is looked up by name only to log its id; nothing is torn down here.
        ScreenInfo screenInfo = ScreenRegistry.INSTANCE.getScreen(screenName);
        sdkComponents.logger.log("\u267b\ufe0f ActivityListener -> onActivityStopped method called. " + screenName + " " + screenInfo.id);
    }

    /**
     * Handles the transition from one screen to another in the application.
     */
    @Override
    public final void onTransitionEnd(Transition transition) {
        // Any transition end for the current screen starts capture only once; later ends are
        // ignored until a screen is resumed again.
        if (AppConfig.current().settings.framework == PlatformType.ANDROID) {
            sdkComponents.logger.log("\u267b\ufe0f ActivityListener -> onTransitionEnd");
            if (!lastTransitionScreenName.equals(currentScreenName)) {
                lastTransitionScreenName = currentScreenName;
                // The activity comes from ActivityHolder rather than from the transition. If it is
                // null, nothing is captured, and since the name was already recorded, later ends
                // for this screen do not retry.
                Activity activity = ActivityHolder.INSTANCE.currentActivity();
                if (activity != null) {
                    // The id is looked up by currentScreenName, so it is the one created at the
                    // latest resume.
                    takeScreenshots(ScreenRegistry.INSTANCE.getScreen(currentScreenName).id, activity);
                }
            }
        }
    }
}

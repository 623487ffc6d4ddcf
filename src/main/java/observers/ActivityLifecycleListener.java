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
import base.BaseObserver;
import app.session3.ScreenInfo;
import common.SdkComponents;
import consent.ConsentManager;
import teltalor.ConsentRegistry;
import features.BitmapFlow;
import features.BitmapMapFlow;
import features.BitmapSameAsComparator;
import features.EndScreenCoroutine;
import features.FeatureScreen;
import features.FeatureTouch;
import features.FormAnalytics;
import features.ScreenshotMapFlow;
import features.SessionReplayFeature;
import features.StartScreenCoroutine;
import features.TrackFormsCoroutine;
import features.UploadScreenCoroutine;
import features.WrappedFlow;
import flags.FeatureFlags;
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
import ob.F_2;
import ob.k0_2;
import kotlinx.coroutines.MainCoroutineDispatcher;
import app.performance.MonitorAppPerformance;
import app.performance.PerformanceStartSampler;
import app.performance.PerformanceStopSampler;
import platform.AppDetails;
import platform.Platform;
import provider.ActivityProvider;
import rb.H_2;
import rb.I_2;
import rb.K_2;
import rb.T_2;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import rb.c0_2;
import kotlinx.coroutines.flow.SharingStarted;
import sdk.AppConfig;
import sdk.CallbackRegistry;
import sdk.Logger;
import sdk.ScreenRegistry;
import time.Clock;
import util.Utils;

/**
 * Watches activity lifecycle and window transitions to start per-screen capture jobs on resume and
 * cancel them on pause. All four job maps are keyed by the screen id made on resume, so each pause
 * must cancel what the matching resume started.
 */
public final class ActivityLifecycleListener extends BaseObserver implements Application.ActivityLifecycleCallbacks {
    public final AppInfo appInfo;
    public final FeatureScreen screenTracker;
    public final SessionReplayFeature screenshotHandler;
    public final FeatureTouch touchInterceptor;
    public final MonitorAppPerformance activityTimer;
    public final SdkComponents sdkComponents;
    public final FeatureFlags featureFlags;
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
     * Simple name of the most recently resumed activity; onTransitionEnd compares it with
     * lastTransitionScreenName so screenshots start once per screen, not once per transition
     * listener callback.
     */
    public String currentScreenName;
    public String lastTransitionScreenName;

    public ActivityLifecycleListener(AppInfo appInfo, FeatureScreen screenTracker, SessionReplayFeature screenshotHandler,
            FeatureTouch touchInterceptor, MonitorAppPerformance activityTimer, SdkComponents sdkComponents,
            FeatureFlags featureFlags, FormAnalytics sessionRecorder) {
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
        // Collection runs only for the ANDROID platform option; on any other platform none of the
        // jobs below are created, so the cancel calls in onActivityPaused find nothing to cancel.
        if (AppConfig.getConfig().options.platform == Platform.ANDROID) {
            String screenName = activity.getClass().getSimpleName();
            FormAnalytics recorder = sessionRecorder;
            if (recorder.canCollectAnalysisData()) {
                TrackFormsCoroutine trackForms = new TrackFormsCoroutine(recorder, screenName, null);
                E0.a_2.g((tb.f_2) recorder.scope, null, null, trackForms, 3);
            }
            FeatureFlags flags = this.featureFlags;
            boolean replayEnabled = flags.isReplayEnabled();
            SessionReplayFeature handler = screenshotHandler;
            if (replayEnabled) {
                // The screenshot pipeline is built only when replay is on, so screenshotJobs has
                // no entry for this screen otherwise.
                kotlinx.coroutines.flow.Flow imageFlow = F_2.g(handler.layoutRequests);
                WrappedFlow screenshots = new WrappedFlow(imageFlow, activity, 0);
                ScreenshotMapFlow bitmaps = new ScreenshotMapFlow(screenshots, handler, activity);
                BitmapFlow compressed = new BitmapFlow(bitmaps, handler, activity);
                BitmapMapFlow wrapped = new BitmapMapFlow(compressed, activity);
                BitmapSameAsComparator comparator = BitmapSameAsComparator.INSTANCE;
                // Consecutive bitmaps that the comparator reports as the same are dropped, so an
                // unchanged screen is not processed twice.
                kotlinx.coroutines.flow.Flow flow = new rb.e_2<>(wrapped, comparator);
                MainCoroutineDispatcher mainDispatcher = tb.q_2.a;
                // the pipeline runs on the main dispatcher, which must not carry a job
                if (mainDispatcher.get(k0_2.b_2.a) != null) {
                    String message = "Flow context cannot contain job in it. Had " + mainDispatcher;
                    throw new IllegalArgumentException(message.toString());
                }
                // An empty context needs no wrapping; any other context moves the upstream flow
                // onto the main dispatcher.
                if (!mainDispatcher.equals(EmptyCoroutineContext.INSTANCE)) {
                    if (flow instanceof sb.q_2) {
                        flow = sb.q_2.a_2.a((sb.q_2) flow, mainDispatcher, 0, null, 6);
                    } else {
                        flow = new sb.i_2<>(flow, mainDispatcher, 0, null, 12);
                    }
                }
                // share the pipeline in a scope on the main dispatcher
                tb.f_2 sharingScope = CoroutineScopeKt.CoroutineScope(mainDispatcher.getImmediate());
                SharingStarted started = kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE);
                c0_2 sharingConfig = I_2.a(flow, 0);
                MutableSharedFlow sharedFlow = SharedFlowKt.MutableSharedFlow(0, sharingConfig.b, sharingConfig.c);
                kotlinx.coroutines.internal.Symbol noValue = SharedFlowKt.NO_VALUE;
                // The start mode is DEFAULT only when the started policy equals kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(),
                // otherwise UNDISPATCHED.
                CoroutineStart start = started.equals(kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly()) ? CoroutineStart.DEFAULT: CoroutineStart.UNDISPATCHED;
                H_2 sharing = new H_2(started, sharingConfig.a, sharedFlow, noValue, null);
                Job sharingJob = E0.a_2.f(sharingScope, sharingConfig.d, start, sharing);
                T_2 readonlyFlow = new T_2<>(sharedFlow, sharingJob);
                ScreenshotReceiver receiver = new ScreenshotReceiver(screenId, this, null, screenName);
                K_2 screenshotFlow = new K_2(readonlyFlow, receiver);
                @DebugMetadata(c = "com.zenratro.core.observers.ActivityLifecycleListener$takeScreenshots$2", f = "ActivityLifecycleListener.kt", l = {}, m = "invokeSuspend")
                final class ScreenshotErrorHandler extends SuspendLambda implements Function3 {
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
                // Errors in the screenshot stream are logged and swallowed, so one failure ends
                // this collection without crashing the app.
                ScreenshotErrorHandler screenshotError = new ScreenshotErrorHandler(null);
                rb.q_2 caughtFlow = new rb.q_2(screenshotFlow, screenshotError);
                // When the screenshot flow completes, the completion handler cancels this screen's
                // touch job.
                ScreenshotCompletion completion = new ScreenshotCompletion(screenId, this, null, screenName);
                rb.o_2 completedFlow = new rb.o_2(caughtFlow, completion);
                rb.v_2 finalFlow = new rb.v_2(completedFlow);
                Job screenshotJob = E0.a_2.g(CoroutineScopeKt.CoroutineScope(mainDispatcher.getImmediate()), null, null, new rb.j_2(finalFlow, null), 3);
                // Stored under screenId so onActivityPaused can cancel it; a second call for the
                // same id replaces the map entry without cancelling the earlier job.
                screenshotJobs.put(screenId, screenshotJob);
            }
            // The scroll collection is started whether or not replay is enabled; each scroll
            // reruns form tracking.
            ScrollChangedHandler scrollHandler = new ScrollChangedHandler(screenId, this, null, screenName);
            K_2 scrollFlow = new K_2(handler.pipeline, scrollHandler);
            @DebugMetadata(c = "com.zenratro.core.observers.ActivityLifecycleListener$takeScreenshots$6", f = "ActivityLifecycleListener.kt", l = {}, m = "invokeSuspend")
            final class ScrollErrorHandler extends SuspendLambda implements Function3 {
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
            rb.q_2 caughtScrollFlow = new rb.q_2(scrollFlow, scrollError);
            MainCoroutineDispatcher mainDispatcher = tb.q_2.a;
            Job scrollJob = E0.a_2.g(CoroutineScopeKt.CoroutineScope(mainDispatcher.getImmediate()), null, null, new rb.j_2(caughtScrollFlow, null), 3);
            scrollJobs.put(screenId, scrollJob);
            // Touch collection depends on its own flag, separate from the replay flag.
            if (flags.areTouchesEnabled()) {
                MutableSharedFlow touchEvents = TouchEventBus.events;
                TouchEventHandler touchHandler = new TouchEventHandler(screenId, this, null, screenName);
                K_2 touchFlow = new K_2(touchEvents, touchHandler);
                TouchErrorHandler touchError = new TouchErrorHandler(screenId, this, null, screenName);
                rb.q_2 caughtTouchFlow = new rb.q_2(touchFlow, touchError);
                Job touchJob = E0.a_2.g(CoroutineScopeKt.CoroutineScope(mainDispatcher.getImmediate()), null, null, new rb.j_2(caughtTouchFlow, null), 3);
                touchJobs.put(screenId, touchJob);
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        sdkComponents.logger.log("\u267b\ufe0f ActivityListener -> onActivityCreated method called. "
                + activity.getClass().getSimpleName());
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        sdkComponents.logger.log("\u267b\ufe0f ActivityListener -> onActivityDestroyed method called. "
                + activity.getClass().getSimpleName());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (AppConfig.getConfig().options.platform == Platform.ANDROID) {
            String screenName = activity.getClass().getSimpleName();
            // Looks the screen up by class name, so two live instances of the same activity class
            // resolve to one entry.
            ScreenInfo screenInfo = ScreenRegistry.getScreenData(screenName);
            Logger logger = sdkComponents.logger;
            String name = String.valueOf(screenName);
            long screenId = screenInfo.screenId;
            logger.log("\u267b\ufe0f ActivityListener -> onActivityPaused method called. " + name + " " + screenId);
            Window window = activity.getWindow();
            if (window != null) {
                touchInterceptor.components.getLogger().log("\ud83c\udfaf FeatureTouch::disable screenId " + screenId + " screenName " + screenName);
                LinkedHashMap callbacks = CallbackRegistry.callbacks;
                // restore the window callback that was replaced when the activity resumed
                Window.Callback callback = (Window.Callback) callbacks.get(screenId);
                if (callback != null) {
                    window.setCallback(callback);
                }
                callbacks.remove(Long.valueOf(screenId));
            }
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
                viewTreeObserver.removeOnGlobalLayoutListener(handler.layoutListener);
                viewTreeObserver.removeOnWindowFocusChangeListener(handler.focusListener);
                viewTreeObserver.removeOnScrollChangedListener(handler.scrollListener);
            }
            // Cancels every job started for this screen id; the timeout job goes first so the
            // start sampler cannot run after pause.
            Utils.cancelActiveJob(timeoutJobs, screenId);
            Utils.cancelActiveJob(screenshotJobs, screenId);
            Utils.cancelActiveJob(scrollJobs, screenId);
            Utils.cancelActiveJob(touchJobs, screenId);
            MonitorAppPerformance timer = activityTimer;
            CoroutineContext timerContext = timer.components.getDispatchers().workContext;
            PerformanceStopSampler stopSampler = new PerformanceStopSampler(timer, screenId, null);
            E0.a_2.g(timer.scope, timerContext, null, stopSampler, 2);
            FeatureScreen tracker = screenTracker;
            long nanoTime = System.nanoTime();
            CoroutineContext endContext = tracker.components.getDispatchers().workContext;
            EndScreenCoroutine endScreen = new EndScreenCoroutine(tracker, screenId, screenName, nanoTime, null);
            E0.a_2.g(tracker.scope, endContext, null, endScreen, 2);
            // A screen id of 0 is treated as having no screen, so the upload is skipped while the
            // end-screen event still goes out.
            Long nonZeroScreenId = screenId;
            if (screenId == 0L) {
                nonZeroScreenId = null;
            }
            if (nonZeroScreenId != null) {
                long id = nonZeroScreenId.longValue();
                long uploadTime = System.nanoTime();
                CoroutineContext uploadContext = tracker.components.getDispatchers().workContext;
                UploadScreenCoroutine uploadScreen = new UploadScreenCoroutine(tracker, id, uploadTime, null);
                E0.a_2.g(tracker.scope, uploadContext, null, uploadScreen, 2);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (AppConfig.getConfig().options.platform == Platform.ANDROID) {
            // Set up listeners for the current activity
            ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getRootView().getViewTreeObserver();
            if (viewTreeObserver != null) {
                SessionReplayFeature handler = screenshotHandler;
                viewTreeObserver.addOnGlobalLayoutListener(handler.layoutListener);
                viewTreeObserver.addOnWindowFocusChangeListener(handler.focusListener);
                viewTreeObserver.addOnScrollChangedListener(handler.scrollListener);
            }
            String screenName = activity.getClass().getSimpleName();
            Logger logger = sdkComponents.logger;
            logger.log("\u267b\ufe0f ActivityListener -> onActivityResumed method called for " + screenName + " ");
            currentScreenName = screenName;
            // The nanoTime taken at resume is the screen id, so each resume of the same activity
            // gets a new id and new job map entries.
            long screenId = System.nanoTime();
            String appId = ((AppDetails) appInfo.appDetails).appId;
            ScreenInfo screenInfo = new ScreenInfo(screenId, screenName, 1, appId, 504);
            ScreenRegistry.screens.put(screenId, screenInfo);
            Map jobs = timeoutJobs;
            Long key = screenId;
            MonitorAppPerformance timer = activityTimer;
            PerformanceStartSampler startSampler = new PerformanceStartSampler(timer, screenId, 500L, null);
            // The start sampler is held as the timeout job so the pause handler can cancel it.
            jobs.put(key, E0.a_2.g(timer.scope, null, null, startSampler, 3));
            // The window callback is wrapped only when user-interaction consent capability is
            // available; the pause handler restores it either way if one was saved.
            if (ConsentManager.isConsentCapabilityAvailable(ConsentRegistry.UserInteraction)) {
                Window window = activity.getWindow();
                if (window != null) {
                    FeatureTouch touch = touchInterceptor;
                    touch.components.getLogger().log("\ud83c\udfaf FeatureTouch::enable screenId " + screenId + " screenName " + screenName);
                    Window.Callback callback = window.getCallback();
                    FeatureTouch.WindowCallbackWrapper wrapper = touch.new WindowCallbackWrapper(callback, screenId);
                    // keep the original callback so it can be restored when the activity pauses
                    Window.Callback originalCallback = window.getCallback();
                    CallbackRegistry.callbacks.put(screenId, originalCallback);
                    window.setCallback(wrapper);
                }
            }
            long timestamp = Clock.now();
            FeatureScreen tracker = screenTracker;
            CoroutineContext startContext = tracker.components.getDispatchers().workContext;
            StartScreenCoroutine startScreen = new StartScreenCoroutine(tracker, screenId, screenName, timestamp, null);
            E0.a_2.g(tracker.scope, startContext, null, startScreen, 2);
            int sdkInt = Build.VERSION.SDK_INT;
            // isActivityTransitionRunning is only available from API 26
            if (sdkInt >= 26 && (sdkInt < 26 || activity.isActivityTransitionRunning())) {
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
        ScreenInfo screenInfo = ScreenRegistry.getScreenData(screenName);
        sdkComponents.logger.log("\u267b\ufe0f ActivityListener -> onActivityStopped method called. " + screenName + " " + screenInfo.screenId);
    }

    /**
     * Handles the transition from one screen to another in the application.
     */
    @Override
    public final void onTransitionEnd(Transition transition) {
        // Any transition end for the current screen starts capture only once; later ends are
        // ignored until a different screen is resumed.
        if (AppConfig.getConfig().options.platform == Platform.ANDROID) {
            sdkComponents.logger.log("\u267b\ufe0f ActivityListener -> onTransitionEnd");
            if (!lastTransitionScreenName.equals(currentScreenName)) {
                lastTransitionScreenName = currentScreenName;
                Activity activity = ActivityProvider.getActivity();
                if (activity != null) {
                    // Uses the id registered under the current screen name, which matches the id
                    // made on the latest resume only while that entry is current.
                    takeScreenshots(ScreenRegistry.getScreenData(currentScreenName).screenId, activity);
                }
            }
        }
    }
}

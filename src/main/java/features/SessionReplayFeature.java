/*
 * Session-replay state holder that stores the capture collaborators and creates the layout and
 * scroll request flows fed by the three view-tree listeners. It exposes the scroll requests as a
 * shared pipeline and makes sure a recordings directory exists for saved screenshots. The
 * listeners receive this object and read its config, visibility and request flows, and
 * ScreenShotSaveCoroutine writes under recordingsDir.
 */
package features;

import I0.CaptureTriggers;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

public final class SessionReplayFeature {

    public final app.session3.Params config;
    public final CoroutineScope scope;
    public final ViewMasker monitor;
    public final P3.ScreenshotCapturer recorder;
    public final CaptureTriggers visibility;
    public final MutableSharedFlow layoutRequests;
    public final MutableSharedFlow scrollRequests;
    public final SharedFlow pipeline;
    public final ReplayLayoutListener layoutListener;
    public final ReplayWindowFocusListener focusListener;
    public final ReplayScrollListener scrollListener;
    public final File recordingsDir;

    public SessionReplayFeature(
            app.session3.Params config,
            CoroutineScope scope,
            ViewMasker monitor,
            P3.ScreenshotCapturer recorder,
            CaptureTriggers visibility
    ) {
        app.events.EventTimeline timeline = app.events.EventTimeline.INSTANCE;
        boolean maskingState = app.events.ViewTypeConfig.enabled;
        List<? extends options.MaskingType> maskRules = app.events.ViewTypeConfig.sortedTypes;
        this.config = config;
        this.scope = scope;
        this.monitor = monitor;
        this.recorder = recorder;
        File file = null;
        this.visibility = visibility;
        // Replay 1, no extra buffer and SUSPEND: a new subscriber gets the latest signal, and the
        // listeners' tryEmit fails rather than suspends when a subscriber lags.
        this.layoutRequests = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.scrollRequests = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // Shares the scroll requests through a flow launched in its own coroutine scope
        kotlinx.coroutines.flow.Flow scrollFlow = FlowKt.asSharedFlow(scrollRequests);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // A new scope with its own job on the main immediate dispatcher, separate from the scope
        // field, so cancelling that field's scope does not stop this sharing.
        CoroutineScope pipelineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate());
        // A stop timeout of 0 ends sharing as soon as the last subscriber leaves, and a replay
        // expiration of Long.MAX_VALUE never clears the cache.
        SharingStarted started = kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE);
        // shareIn with no replay: the sharing coroutine starts on the first subscriber and stops with the last
        this.pipeline = FlowKt.shareIn(scrollFlow, pipelineScope, started, 0);
        // this escapes here: the listeners read config, visibility and the request flows, all
        // assigned above, so these lines must stay after them.
        this.layoutListener = new ReplayLayoutListener(this);
        this.focusListener = new ReplayWindowFocusListener(this);
        this.scrollListener = new ReplayScrollListener(this);
        config.logger.log("\uD83D\uDCF9 FeatureSessionReplay::init method called");
        com.zenratro.common.internal.logic.providers.ActivityTracker callbacks = app.provider.ApplicationCallbacks.INSTANCE.getCallbacks();
        Context context = app.provider.ApplicationHolder.INSTANCE.getApplication();
        // Without an application, filesDir is null and File(null, "recordings") becomes a relative
        // path named recordings.
        File filesDir = context == null ? null : context.getFilesDir();
        this.recordingsDir = new File(filesDir, "recordings");
        if (!recordingsDir.exists()) {
            file = recordingsDir;
        }
        // mkdir creates one level and its result is not checked.
        if (file != null) {
            file.mkdir();
        }
    }
}

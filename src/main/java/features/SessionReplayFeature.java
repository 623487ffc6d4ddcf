package features;

import I0.CaptureTriggers;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import ob.F_2;
import ob.Q_2;

import rb.H_2;
import rb.I_2;
import rb.T_2;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import rb.c0_2;
import kotlinx.coroutines.flow.SharingStarted;

public final class SessionReplayFeature {

    public final app.session3.Params config;
    public final tb.f_2 scope;
    public final ViewMasker monitor;
    public final P3.ScreenshotCapturer recorder;
    public final CaptureTriggers visibility;
    public final MutableSharedFlow layoutRequests;
    public final MutableSharedFlow scrollRequests;
    public final T_2 pipeline;
    public final ReplayLayoutListener layoutListener;
    public final ReplayWindowFocusListener focusListener;
    public final ReplayScrollListener scrollListener;
    public final File recordingsDir;

    public SessionReplayFeature(
            app.session3.Params config,
            tb.f_2 scope,
            ViewMasker monitor,
            P3.ScreenshotCapturer recorder,
            CaptureTriggers visibility
    ) {
        N3.EventTimeline timeline = N3.EventTimeline.INSTANCE;
        N3.MaskingState maskingState = N3.MaskingState.INSTANCE;
        List<q3.MaskRule> maskRules = N3.MaskingRegistry.rules;
        this.config = config;
        this.scope = scope;
        this.monitor = monitor;
        this.recorder = recorder;
        File file = null;
        this.visibility = visibility;
        // Both request streams take one buffered item, so a burst of triggers while one is pending
        // does not queue unbounded work.
        this.layoutRequests = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.scrollRequests = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // Shares the scroll requests through a flow launched in its own coroutine scope
        kotlinx.coroutines.flow.Flow scrollFlow = F_2.g(scrollRequests);
        vb.c_2 dispatcher = Q_2.a;
        // The sharing pipeline runs in a scope of its own, separate from the scope passed in.
        tb.f_2 pipelineScope = CoroutineScopeKt.CoroutineScope(tb.q_2.a.C0());
        SharingStarted started = kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE);
        c0_2 sharing = I_2.a(scrollFlow, 0);
        MutableSharedFlow shared = SharedFlowKt.MutableSharedFlow(0, sharing.b, sharing.c);
        kotlinx.coroutines.internal.Symbol noValue = SharedFlowKt.NO_VALUE;
        // The default started value gets a normal dispatched start; anything else starts
        // undispatched.
        CoroutineStart start = started.equals(kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly()) ? CoroutineStart.DEFAULT: CoroutineStart.UNDISPATCHED;
        kotlinx.coroutines.flow.Flow upstream = sharing.a;
        H_2 sharingBlock = new H_2(started, upstream, shared, noValue, null);
        Job job = E0.a_2.f(pipelineScope, sharing.d, start, sharingBlock);
        this.pipeline = new T_2<>(shared, job);
        this.layoutListener = new ReplayLayoutListener(this);
        this.focusListener = new ReplayWindowFocusListener(this);
        this.scrollListener = new ReplayScrollListener(this);
        config.logger.log("\uD83D\uDCF9 FeatureSessionReplay::init method called");
        ConcurrentLinkedQueue<kotlin.jvm.functions.Function1<Application, kotlin.Unit>> callbacks = app.provider.ApplicationCallbacks.pending;
        Context context = app.provider.AppContextHolder.context;
        // With no application context yet, the recordings directory resolves against a null
        // parent, which is a relative path.
        File filesDir = context == null ? null : context.getFilesDir();
        this.recordingsDir = new File(filesDir, "recordings");
        // Created only when missing; the mkdir result is not checked.
        if (!recordingsDir.exists()) {
            file = recordingsDir;
        }
        if (file != null) {
            file.mkdir();
        }
    }
}

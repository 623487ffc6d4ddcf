package features;

import I0.CaptureTriggers;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import ob.B0_2;
import ob.C_2;
import ob.D_2;
import ob.F_2;
import ob.Q_2;

import rb.H_2;
import rb.I_2;
import rb.T_2;
import rb.X_2;
import rb.Z_2;
import rb.c0_2;
import rb.d0_2;
import rb.f0_2;

public final class SessionReplayFeature {

    public final app.session3.Params config;
    public final tb.f_2 scope;
    public final ViewMasker monitor;
    public final P3.ScreenshotCapturer recorder;
    public final CaptureTriggers visibility;
    public final X_2 layoutRequests;
    public final X_2 scrollRequests;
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
        this.layoutRequests = Z_2.b(1, 0, null, 6);
        this.scrollRequests = Z_2.b(1, 0, null, 6);
        // Shares the scroll requests through a flow launched in its own coroutine scope
        rb.Flow scrollFlow = F_2.g(scrollRequests);
        vb.c_2 dispatcher = Q_2.a;
        // The sharing pipeline runs in a scope of its own, separate from the scope passed in.
        tb.f_2 pipelineScope = C_2.a(tb.q_2.a.C0());
        f0_2 started = d0_2.a_2.a(0L, 3);
        c0_2 sharing = I_2.a(scrollFlow, 0);
        X_2 shared = Z_2.a(0, sharing.b, sharing.c);
        N8.a_2 noValue = Z_2.a;
        // The default started value gets a normal dispatched start; anything else starts
        // undispatched.
        D_2 start = started.equals(d0_2.a_2.a) ? D_2.DEFAULT : D_2.UNDISPATCHED;
        rb.Flow upstream = sharing.a;
        H_2 sharingBlock = new H_2(started, upstream, shared, noValue, null);
        B0_2 job = E0.a_2.f(pipelineScope, sharing.d, start, sharingBlock);
        this.pipeline = new T_2<>(shared, job);
        this.layoutListener = new ReplayLayoutListener(this);
        this.focusListener = new ReplayWindowFocusListener(this);
        this.scrollListener = new ReplayScrollListener(this);
        config.logger.log("\uD83D\uDCF9 FeatureSessionReplay::init method called");
        ConcurrentLinkedQueue<U9.Function1<Application, G9.Unit>> callbacks = app.provider.ApplicationCallbacks.pending;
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

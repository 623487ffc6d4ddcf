/*
 * Runs as the onEach action of the pipeline flow collected in takeScreenshots. Each emission,
 * whatever its value, is logged with the screen id; when form analytics may collect data, it also
 * starts a TrackFormCoroutine for the screen on the recorder's manager scope. Form tracking
 * therefore repeats after every emission as well as once when capture starts.
 */
package observers;

import features.FormAnalytics;
import features.TrackFormCoroutine;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zenratro.core.observers.ActivityLifecycleListener$takeScreenshots$5", f = "ActivityLifecycleListener.kt", l = {}, m = "invokeSuspend")
public final class ScrollChangedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityLifecycleListener listener;
    public final long screenId;
    public final String screenName;

    public ScrollChangedHandler(long screenId, ActivityLifecycleListener listener, Continuation continuation, String screenName) {
        super(2, continuation);
        this.listener = listener;
        this.screenId = screenId;
        this.screenName = screenName;
    }

    @Override
    public final Object invoke(Object value, Object continuationArg) {
        Continuation continuation = (Continuation) continuationArg;
        // The emitted value is dropped; only screenId and screenName are carried into the new
        // instance.
        return new ScrollChangedHandler(screenId, listener, continuation, screenName).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScrollChangedHandler(screenId, listener, continuation, screenName);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ActivityLifecycleListener owner = listener;
        owner.sdkComponents.logger.log("\u267b\ufe0f onScrollChanged for activity with screenId " + screenId);
        FormAnalytics recorder = owner.sessionRecorder;
        String name = screenName;
        // canCollectAnalysisData is checked on every emission, so a change in its result takes
        // effect on the next one.
        if (recorder.canCollectAnalysisData()) {
            Function2 trackForms = (scope, continuation) -> new TrackFormCoroutine(recorder, name).trackForm((Continuation) continuation);
            // The coroutine is launched, not awaited, so slow form tracking does not hold up the
            // collector.
            kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) recorder.manager, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, trackForms);
        }
        return Unit.INSTANCE;
    }
}

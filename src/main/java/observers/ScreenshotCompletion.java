/*
 * Runs as the onCompletion action of the screenshot flow built in
 * ActivityLifecycleListener.takeScreenshots. When that flow ends, whether normally, by error or by
 * cancellation, it logs the screen and cancels the same screen's touch job.
 */
package observers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import core.Logger;
import util.Utils;

@DebugMetadata(c = "com.zenratro.core.observers.ActivityLifecycleListener$takeScreenshots$3", f = "ActivityLifecycleListener.kt", l = {}, m = "invokeSuspend")
public final class ScreenshotCompletion extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // The three fields are copied into every new instance that invoke creates.
    public final ActivityLifecycleListener listener;
    public final String screenName;
    public final long screenId;

    public ScreenshotCompletion(long screenId, ActivityLifecycleListener listener, Continuation continuation, String screenName) {
        super(3, continuation);
        this.listener = listener;
        this.screenName = screenName;
        this.screenId = screenId;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuationArg) {
        Continuation continuation = (Continuation) continuationArg;
        // The completion cause is ignored; a new instance bound to the given continuation does the
        // work, so this instance stays unchanged for any later completion.
        return new ScreenshotCompletion(screenId, listener, continuation, screenName).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ActivityLifecycleListener owner = listener;
        Logger logger = owner.sdkComponents.logger;
        String name = String.valueOf(screenName);
        long id = screenId;
        logger.log("\u267b\ufe0f onSharedScreenshotReceived onCompletion for Activity " + name + " with id " + id);
        // Ties the touch collector's lifetime to the screenshot collector's: once screenshot
        // collection ends, touch events stop being saved for this id.
        Utils.cancelActiveJob(owner.touchJobs, id);
        return Unit.INSTANCE;
    }
}

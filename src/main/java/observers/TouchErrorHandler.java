/*
 * Serves as the retryWhen handler for the touch-event flow set up in takeScreenshots. For each
 * error it builds a fresh instance holding the throwable and logs it with the screen name and id.
 * The predicate that calls it returns false, so the touch collector ends after the first logged
 * error.
 */
package observers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.zenratro.core.observers.ActivityLifecycleListener$takeScreenshots$9", f = "ActivityLifecycleListener.kt", l = {}, m = "invokeSuspend")
public final class TouchErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable exception;
    public final ActivityLifecycleListener listener;
    public final String screenName;
    public final long screenId;

    public TouchErrorHandler(long screenId, ActivityLifecycleListener listener, Continuation continuation, String screenName) {
        super(3, continuation);
        this.listener = listener;
        this.screenName = screenName;
        this.screenId = screenId;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuationArg) {
        Throwable throwable = (Throwable) error;
        Continuation continuation = (Continuation) continuationArg;
        // The template passed in at construction has no exception; each call gets its own
        // instance, so the stored throwable belongs to that error alone.
        TouchErrorHandler handler = new TouchErrorHandler(screenId, listener, continuation, screenName);
        handler.exception = throwable;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Throwable throwable = exception;
        listener.sdkComponents.logger.log("\u267b\ufe0f onTouchEvent for activity " + String.valueOf(screenName) + " with screenId " + screenId
                + " exception " + throwable);
        return Unit.INSTANCE;
    }
}

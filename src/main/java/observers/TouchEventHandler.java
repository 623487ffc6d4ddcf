/*
 * Runs as the onEach action of the shared touch-event flow. Each TouchEvent it receives is logged
 * with the screen name and id and stored through FeatureTouch.saveToDB under this collector's
 * screen id. takeScreenshots makes one instance per screen, and the job running it is cancelled at
 * pause or when screenshot collection completes.
 */
package observers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import models.TouchEvent;
import core.Logger;

@DebugMetadata(c = "com.zenratro.core.observers.ActivityLifecycleListener$takeScreenshots$8", f = "ActivityLifecycleListener.kt", l = {}, m = "invokeSuspend")
public final class TouchEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // Event for this run; invoke or create sets it on the fresh instance.
    public Object event;
    public final ActivityLifecycleListener listener;
    public final String screenName;
    public final long screenId;

    public TouchEventHandler(long screenId, ActivityLifecycleListener listener, Continuation continuation, String screenName) {
        super(2, continuation);
        this.listener = listener;
        this.screenName = screenName;
        this.screenId = screenId;
    }

    @Override
    public final Object invoke(Object value, Object continuationArg) {
        TouchEvent touchEvent = (TouchEvent) value;
        Continuation continuation = (Continuation) continuationArg;
        TouchEventHandler handler = new TouchEventHandler(screenId, listener, continuation, screenName);
        handler.event = touchEvent;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TouchEventHandler handler = new TouchEventHandler(screenId, listener, continuation, screenName);
        handler.event = value;
        return handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The casts assume the flow carries only TouchEvent values; any other value throws here,
        // and the error reaches TouchErrorHandler.
        TouchEvent touchEvent = (TouchEvent) this.event;
        ActivityLifecycleListener owner = listener;
        Logger logger = owner.sdkComponents.logger;
        String eventText = String.valueOf(touchEvent);
        String name = String.valueOf(screenName);
        long id = screenId;
        logger.log("\u267b\ufe0f onTouchEvent " + eventText + " for activity " + name + " with screenId " + id);
        // saveToDB is called directly, so it runs in the collecting coroutine on the main
        // dispatcher before the next event is handled; the id is this collector's screen id, not
        // one taken from the event.
        owner.touchInterceptor.saveToDB(id, touchEvent);
        return Unit.INSTANCE;
    }
}

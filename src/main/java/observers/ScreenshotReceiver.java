/*
 * Runs as the onEach action of the shared screenshot flow. Each bitmap that reaches it is logged
 * and handed to a ScreenShotSaveCoroutine launched on the session replay scope, tagged with the
 * screen id, the name and the arrival time. The collector does not wait for the save, so the next
 * bitmap can be taken while earlier ones are still being stored.
 */
package observers;

import android.graphics.Bitmap;

import features.ScreenShotSaveCoroutine;
import features.SessionReplayFeature;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.core.DispatcherProvider;

@DebugMetadata(c = "com.zenratro.core.observers.ActivityLifecycleListener$takeScreenshots$1", f = "ActivityLifecycleListener.kt", l = {}, m = "invokeSuspend")
public final class ScreenshotReceiver extends SuspendLambda implements Function2<Object, Object, Object> {
    // Bitmap for this run; invoke or create sets it on a fresh instance, and it stays null on the
    // template built in takeScreenshots.
    public Object bitmap;
    public final ActivityLifecycleListener listener;
    public final long screenId;
    public final String screenName;

    public ScreenshotReceiver(long screenId, ActivityLifecycleListener listener, Continuation continuation, String screenName) {
        super(2, continuation);
        this.listener = listener;
        this.screenId = screenId;
        this.screenName = screenName;
    }

    @Override
    public final Object invoke(Object value, Object continuationArg) {
        Bitmap screenshot = (Bitmap) value;
        Continuation continuation = (Continuation) continuationArg;
        // A new instance per bitmap gives each emission its own bitmap field and leaves the
        // template untouched.
        ScreenshotReceiver receiver = new ScreenshotReceiver(screenId, listener, continuation, screenName);
        receiver.bitmap = screenshot;
        return receiver.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ScreenshotReceiver receiver = new ScreenshotReceiver(screenId, listener, continuation, screenName);
        receiver.bitmap = value;
        return receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Bitmap screenshot = (Bitmap) this.bitmap;
        ActivityLifecycleListener owner = listener;
        owner.sdkComponents.logger.log("\u267b\ufe0f onSharedScreenshotReceived for Activity " + screenshot);
        SessionReplayFeature handler = owner.screenshotHandler;
        String name = screenName;
        // The time is read on receipt, before the launch, and passed with the bitmap to the save
        // coroutine.
        long nanoTime = System.nanoTime();
        DispatcherProvider dispatchers = handler.config.dispatchers;
        ScreenShotSaveCoroutine pipeline = new ScreenShotSaveCoroutine(handler, screenId, name, screenshot, nanoTime, null);
        // launch returns at once, so failures inside the save coroutine run in that scope and do
        // not reach the screenshot flow's retryWhen handler.
        kotlinx.coroutines.BuildersKt.launch(handler.scope, dispatchers.getWorkContext(), kotlinx.coroutines.CoroutineStart.DEFAULT, pipeline);
        return Unit.INSTANCE;
    }
}

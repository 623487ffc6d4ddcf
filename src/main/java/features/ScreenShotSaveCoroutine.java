/*
 * Coroutine body that writes one screenshot to disk and records it in the shared EventTimeline
 * recordings map. It picks a per-screen directory under the feature's recordings folder and saves
 * the bitmap there as a .webp file. It then appends a ScreenshotData entry to that screen's
 * ScreenRecording, or creates the recording if none exists. invoke builds a fresh copy through
 * create and runs its body directly, and the body never suspends.
 */
package features;

import kotlin.Unit;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zenratro.core.features.FeatureSessionReplay$saveScreenShot$1", f = "FeatureSessionReplay.kt", l = {}, m = "invokeSuspend")
public final class ScreenShotSaveCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SessionReplayFeature replay;
    public final long screenId;
    public final String name;
    public final Bitmap bitmap;
    public final long timestamp;

    public ScreenShotSaveCoroutine(
            SessionReplayFeature sessionReplayFeature,
            long screenId,
            String name,
            Bitmap bitmap,
            long timestamp,
            kotlin.coroutines.Continuation<? super ScreenShotSaveCoroutine> continuation
    ) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.replay = sessionReplayFeature;
        this.screenId = screenId;
        this.name = name;
        this.bitmap = bitmap;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ScreenShotSaveCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        Bitmap bitmap = this.bitmap;
        long timestamp = this.timestamp;
        // The scope argument is ignored; each run gets a new instance carrying the same captured
        // fields and the given continuation.
        return new ScreenShotSaveCoroutine(replay, screenId, name, bitmap, timestamp, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any file work starts.
        kotlin.ResultKt.throwOnFailure(result);

        SessionReplayFeature replay = this.replay;
        long screenId = this.screenId;
        String name = this.name;
        // Example: screenId 42 and name Home give recordings/42-Home. mkdir creates only this last
        // level, so recordingsDir must already exist, which the feature's constructor arranges.
        File file = new File(replay.recordingsDir, screenId + "-" + name);
        File file1 = !file.exists() ? file : null;

        if (file1 != null) {
            file1.mkdir();
        }

        // Named from the wall clock at save time, not from the timestamp field, so the file name
        // and the recorded timestamp can differ.
        File file2 = new File(file, System.currentTimeMillis() + ".webp");
        app.session3.Params config = replay.config;
        config.logger.log("📹 FeatureSessionReplay::Saving screenshot " + file2.getName() + " for screenId " + screenId + " with name " + name + " at: " + file2.getPath());

        // Save the screenshot as a file
        G3.BitmapStore.save(file2, this.bitmap, 10);

        app.events.EventTimeline timeline = app.events.EventTimeline.INSTANCE;
        long timestamp = this.timestamp;
        models.ScreenshotData rawData = new models.ScreenshotData(file2, timestamp, timestamp);

        // Append to the recording of this screen, if there is one
        LinkedHashMap linkedHashMap = app.events.EventTimeline.recordings;
        // Keys are boxed Long screen ids, so a lookup must pass a long or Long; an Integer would
        // not match.
        models.ScreenRecording screenRecording = (models.ScreenRecording) linkedHashMap.get(screenId);
        Boolean item;
        if (screenRecording == null) {
            item = null;
        } else {
            app.core.AppConfig appConfig = app.core.AppConfig.INSTANCE;
            app.model.PlatformType platform = app.core.AppConfig.current().settings.framework;
            app.model.PlatformType flutter = app.model.PlatformType.FLUTTER;
            ArrayList screenshots = screenRecording.screenshots;
            // The last existing entry is adjusted with the new timestamp before the new entry is
            // added.
            app.events.EventTimeline.adjustLastEntry(screenshots, timestamp);
            // ArrayList.add returns true, so item is non-null exactly when a recording already
            // existed.
            item = screenshots.add(rawData);
        }

        // If the screen recording is null, create a new one
        if (item == null) {
            linkedHashMap.put(screenId, new models.ScreenRecording(file, kotlin.collections.CollectionsKt.arrayListOf(new models.ScreenshotData[]{rawData})));
        }

        // The entry is fetched again only for the log line below.
        models.ScreenRecording recording = app.events.EventTimeline.getEntry(screenId);
        config.logger.log("📹 FeatureSessionReplay::Saving screenshot " + file2.getName() + " recordings " + (recording != null ? recording.screenshots : null));

        return Unit.INSTANCE;
    }
}

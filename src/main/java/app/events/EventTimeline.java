/*
 * Keeps screen recordings in a static, insertion-ordered map keyed by id and edits the focus times
 * of their screenshots. resetLastEvent collapses a recording to its first screenshot, with a
 * one-second focus time. The two adjust methods rewrite the last screenshot's focus time as the
 * time elapsed up to a given moment. Under Flutter the start comes from startFocusTimeInMillis,
 * otherwise from focusTimeInNanos.
 */
package app.events;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.PlatformType;

import app.core.AppConfig;

import models.ScreenRecording;
import models.ScreenshotData;

public final class EventTimeline {
    public static LinkedHashMap getEntries() {
        return EventTimeline.recordings;
    }

    public static ScreenRecording getEntry(long id) {
        // Returns null for an unknown id; the id is boxed to Long, so entries must have been
        // stored under Long keys.
        return (ScreenRecording) EventTimeline.recordings.get(id);
    }

    public static void removeEntry(long id) {
        EventTimeline.recordings.remove(id);
    }

    public static void resetLastEvent(long id) {
        ScreenRecording entry = (ScreenRecording) EventTimeline.recordings.get(id);
        if (entry == null) {
            return;
        }
        List<ScreenshotData> list = entry.screenshots;
        if (list == null) {
            return;
        }
        // An empty list is handled like a missing one: nothing changes.
        if (!(!list.isEmpty())) {
            list = null;
        }
        if (list == null) {
            return;
        }
        ScreenshotData first = (ScreenshotData) CollectionsKt.first(list);
        list.clear();
        // The list is reused in place and afterwards holds exactly one item: a copy of the first
        // with a focus time of 1,000,000,000 ns.
        list.add(ScreenshotData.copyWithFocusTime(first, TimeUnit.SECONDS.toNanos(1L)));
    }

    public static void adjustEntryTime(long id, long currentTime) {
        AppConfig config = AppConfig.INSTANCE;
        int isFlutter = AppConfig.current().settings.framework == PlatformType.FLUTTER ? 1 : 0;
        ScreenRecording entry = (ScreenRecording) EventTimeline.recordings.get(id);
        if (entry == null) {
            return;
        }
        List<ScreenshotData> list = entry.screenshots;
        if (list == null) {
            return;
        }
        ScreenshotData last = (ScreenshotData) CollectionsKt.lastOrNull(list);
        if (last == null) {
            return;
        }
        long startTime = last.focusTimeInNanos;
        if (isFlutter != 0) {
            startTime = last.startFocusTimeInMillis;
        }
        // Example: a start of 2,000 and a currentTime of 5,000 store 3,000. No unit conversion is
        // done, so currentTime must use the same unit as the chosen start field.
        ScreenshotData updated = ScreenshotData.copyWithFocusTime(last, currentTime - startTime);
        ScreenshotData previous = (ScreenshotData) list.set(CollectionsKt.getLastIndex(list), updated);
    }

    public static void adjustLastEntry(ArrayList list, long currentTime) {
        AppConfig config = AppConfig.INSTANCE;
        int isFlutter = AppConfig.current().settings.framework == PlatformType.FLUTTER ? 1 : 0;
        ScreenshotData last = (ScreenshotData) CollectionsKt.lastOrNull(list);
        if (last == null) {
            return;
        }
        long duration = currentTime - (isFlutter != 0 ? last.startFocusTimeInMillis : last.focusTimeInNanos);
        ScreenshotData updated = ScreenshotData.copyWithFocusTime(last, duration);
        ScreenshotData previous = (ScreenshotData) list.set(CollectionsKt.getLastIndex(list), updated);
    }

    public static final EventTimeline INSTANCE = new EventTimeline();
    public static final LinkedHashMap recordings = new LinkedHashMap<>();
}

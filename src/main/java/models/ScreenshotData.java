/*
 * Holds a screenshot File with two focus timestamps, one in nanoseconds and one in milliseconds,
 * plus a static helper that copies a record with a new nanosecond value.
 */
package models;

import kotlin.jvm.internal.Intrinsics;
import animation.LongHash;

import java.io.File;


public final class ScreenshotData {
    public final File file;
    public final long focusTimeInNanos;
    public final long startFocusTimeInMillis;

    // Returns a copy of the given data with another focus time.
    public static ScreenshotData copyWithFocusTime(ScreenshotData data, long focusTimeInNanos) {
        // Keeps file and the start time from data, which must be non-null; only focusTimeInNanos
        // changes.
        File file = data.file;
        long startFocusTimeInMillis = data.startFocusTimeInMillis;
        return new ScreenshotData(file, focusTimeInNanos, startFocusTimeInMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenshotData)) {
            return false;
        }
        ScreenshotData screenshotData = (ScreenshotData) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.file, screenshotData.file) && this.focusTimeInNanos == screenshotData.focusTimeInNanos && this.startFocusTimeInMillis == screenshotData.startFocusTimeInMillis;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null file; LongHash.LONG_HASH folds focusTimeInNanos into file's hash
        // scaled by 31, and Long.hashCode of the start time is added last.
        int hash = LongHash.LONG_HASH(this.file.hashCode() * 31, 31, this.focusTimeInNanos);
        return Long.hashCode(this.startFocusTimeInMillis) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScreenshotData(file=");
        sb.append(this.file);
        sb.append(", focusTimeInNanos=");
        sb.append(this.focusTimeInNanos);
        sb.append(", startFocusTimeInMillis=");
        sb.append(this.startFocusTimeInMillis);
        sb.append(')');
        return sb.toString();
    }

    public ScreenshotData(File file, long focusTimeInNanos, long startFocusTimeInMillis) {
        this.file = file;
        this.focusTimeInNanos = focusTimeInNanos;
        this.startFocusTimeInMillis = startFocusTimeInMillis;
    }
}

/*
 * Holds a root File, a list of ScreenshotData entries and an upload flag, with field-by-field
 * equals, hashCode and toString.
 */
package models;

import kotlin.jvm.internal.Intrinsics;
import util.ToStringHelper;

import java.io.File;
import java.util.ArrayList;

public final class ScreenRecording {
    public final File rootFile;
    public final ArrayList<ScreenshotData> screenshots;
    public final boolean toBeUploaded;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenRecording)) {
            return false;
        }
        ScreenRecording screenRecording = (ScreenRecording) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.rootFile, screenRecording.rootFile) && kotlin.jvm.internal.Intrinsics.areEqual(this.screenshots, screenRecording.screenshots) && this.toBeUploaded == screenRecording.toBeUploaded;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.rootFile.hashCode() * 31;
        ArrayList arrayList = this.screenshots;
        // Needs non-null rootFile and screenshots, or it throws NullPointerException; the flag
        // adds 1 when true and 0 when false.
        return ((arrayList.hashCode() + hashCode) * 31) + (this.toBeUploaded ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScreenRecording(rootFile=");
        sb.append(this.rootFile);
        sb.append(", screenshots=");
        sb.append(this.screenshots);
        sb.append(", toBeUploaded=");
        return ToStringHelper.appendClosing(sb, this.toBeUploaded, ')');
    }

    /**
     * The raw ArrayList is stored as given without copying, so later changes to the caller's list
     * show through this object; toBeUploaded is always false from this constructor.
     */
    public ScreenRecording(File rootFile, ArrayList screenshots) {
        this.rootFile = rootFile;
        this.screenshots = screenshots;
        this.toBeUploaded = false;
    }

    // Not meant to be called; always throws.
    public ScreenRecording() {
        throw null;
    }
}

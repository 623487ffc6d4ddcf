/*
 * Groups a view, its window frame rectangle and its window layout parameters into one immutable
 * value, compared and hashed by all three.
 */
package models;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class ViewRootData {
    public final View view;
    public final Rect winFrame;
    public final WindowManager.LayoutParams layoutParams;

    public ViewRootData(View view, Rect winFrame, WindowManager.LayoutParams layoutParams) {
        // Only layoutParams is checked for null; view and winFrame are stored as given.
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        this.view = view;
        this.winFrame = winFrame;
        this.layoutParams = layoutParams;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewRootData)) {
            return false;
        }
        ViewRootData viewRootData = (ViewRootData) obj;
        return Intrinsics.areEqual(this.view, viewRootData.view) && Intrinsics.areEqual(this.winFrame, viewRootData.winFrame) && Intrinsics.areEqual(this.layoutParams, viewRootData.layoutParams);
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes as (view * 31 + winFrame) * 31 + layoutParams, over the same
        // three fields that equals compares.
        return this.layoutParams.hashCode() + ((this.winFrame.hashCode() + (this.view.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ViewRootData(view=" + this.view + ", winFrame=" + this.winFrame + ", layoutParams=" + this.layoutParams + ")";
    }
}

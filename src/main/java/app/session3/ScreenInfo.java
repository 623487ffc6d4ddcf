/*
 * Describes one screen: its id, name, type code, parent details, upload state, child screens,
 * lifecycle event and orientation. The five-argument constructor swaps chosen arguments for
 * defaults according to a bitmask. It then validates the values and fixes the rest: no parent
 * fragment, an empty parent, not uploading, not to be uploaded, an empty child list and ON_RESUME.
 * markAsStarted is the only method that changes a field. Equality and hashing cover every field,
 * mutable ones included.
 */
package app.session3;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;

import app.enums.BillingApiClient;
import util.ToStringHelper;
import app.util.StringHash;

import java.util.ArrayList;
import java.util.List;

public final class ScreenInfo {

    public final long id;

    public final String name;

    public final int type;

    public final boolean hasParentFragment;

    public final String parent;

    /**
     * Set to true by markAsStarted. Because equals and hashCode include it, marking an instance
     * changes its hash.
     */
    public boolean uploading;

    public final boolean toBeUploaded;

    /**
     * Each instance gets its own empty ArrayList. The list's contents are compared and hashed, so
     * adding children changes equality and the hash.
     */
    public final List<ScreenInfo> children;

    public final Lifecycle.Event lifecycleEvent;

    public final String orientation;

    /** Its upload has started. */
    /** The screen's id and name, as FeatureScreen reads them. */
    public final long getScreenId() {
        return this.id;
    }

    public final String getScreenName() {
        return this.name;
    }

    public final void markAsStarted() {
        this.uploading = true;
    }

    public ScreenInfo() {
        // Mask 1023 has every bit from 1 to 512 set. So id 0, name "", type 4 and orientation
        // "vt2b" replace the zero and null arguments, and those nulls get past the null checks.
        this(0L, null, 0, null, 1023);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenInfo)) {
            return false;
        }
        ScreenInfo screenInfo = (ScreenInfo) other;
        return this.id == screenInfo.id && Intrinsics.areEqual(this.name, screenInfo.name) && this.type == screenInfo.type && this.hasParentFragment == screenInfo.hasParentFragment && Intrinsics.areEqual(this.parent, screenInfo.parent) && this.uploading == screenInfo.uploading && this.toBeUploaded == screenInfo.toBeUploaded && Intrinsics.areEqual(this.children, screenInfo.children) && this.lifecycleEvent == screenInfo.lifecycleEvent && Intrinsics.areEqual(this.orientation, screenInfo.orientation);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. The type is hashed by its
        // BillingApiClient index and booleans count as 1 or 0. Orientation is added last, without
        // a multiply.
        return this.orientation.hashCode() + ((this.lifecycleEvent.hashCode() + StringHash.combine(this.children, (((StringHash.combine(this.parent, (((StringHash.combine(this.name, Long.hashCode(this.id) * 31, 31) + BillingApiClient.indexOf(this.type)) * 31) + (this.hasParentFragment ? 1 : 0)) * 31, 31) + (this.uploading ? 1 : 0)) * 31) + (this.toBeUploaded ? 1 : 0)) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScreenInfo(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", type=");
        int screenType = this.type;
        // Type codes 1 to 4 print as names. Any other code prints the text null.
        sb.append(screenType == 1 ? "ACTIVITY" : screenType == 2 ? "FLUTTER" : screenType == 3 ? "FRAGMENT" : screenType == 4 ? "UNDEFINED" : "null");
        sb.append(", hasParentFragment=");
        sb.append(this.hasParentFragment);
        sb.append(", parent=");
        sb.append(this.parent);
        sb.append(", uploading=");
        sb.append(this.uploading);
        sb.append(", toBeUploaded=");
        sb.append(this.toBeUploaded);
        sb.append(", children=");
        sb.append(this.children);
        sb.append(", lifecycleEvent=");
        sb.append(this.lifecycleEvent);
        sb.append(", orientation=");
        return ToStringHelper.appendClosing(sb, this.orientation, ')');
    }

    // Bits set in defaultsMask replace the matching arguments with their defaults
    public ScreenInfo(long id, String name, int type, String orientation, int defaultsMask) {
        // Only bits 1, 2, 4 and 512 are read, so bits 8 to 256 have no effect. For example, mask 6
        // keeps the given id and orientation but sets the name to "" and the type to 4.
        if ((defaultsMask & 1) != 0) {
            id = 0;
        }
        if ((defaultsMask & 2) != 0) {
            name = "";
        }
        if ((defaultsMask & 4) != 0) {
            type = 4;
        }
        ArrayList<ScreenInfo> children = new ArrayList<>();
        Lifecycle.Event event = Lifecycle.Event.ON_RESUME;
        if ((defaultsMask & 512) != 0) {
            orientation = "vt2b";
        }
        // The checks run after defaults are applied, so a null name or orientation passes only
        // when its default bit is set. The type goes through checkCode whether it was given or
        // defaulted.
        Intrinsics.checkNotNullParameter(name, "name");
        BillingApiClient.checkCode(type, "type");
        Intrinsics.checkNotNullParameter(event, "lifecycleEvent");
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        this.id = id;
        this.name = name;
        this.type = type;
        this.hasParentFragment = false;
        this.parent = "";
        this.uploading = false;
        this.toBeUploaded = false;
        this.children = children;
        this.lifecycleEvent = event;
        this.orientation = orientation;
    }
}

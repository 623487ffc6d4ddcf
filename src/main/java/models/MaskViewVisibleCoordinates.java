/*
 * Holds four float edges (left, top, right and bottom) with value-based equals, hashCode and
 * toString, and has no serialization support.
 */
package models;

import animation.FloatHash;
import util.ToStringHelper;



public final class MaskViewVisibleCoordinates {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MaskViewVisibleCoordinates(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return ToStringHelper.appendClosing(sb, this.bottom, ')');
    }

    @Override
    public final int hashCode() {
        // Folds left, top and right into a running hash with multiplier 31 through
        // FloatHash.FLOAT_HASH, then adds bottom's Float.hashCode last.
        int hash = FloatHash.FLOAT_HASH(this.right, FloatHash.FLOAT_HASH(this.top, Float.hashCode(this.left) * 31, 31), 31);
        return Float.hashCode(this.bottom) + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaskViewVisibleCoordinates)) {
            return false;
        }
        MaskViewVisibleCoordinates maskViewVisibleCoordinates = (MaskViewVisibleCoordinates) obj;
        // Float.equals compares bit patterns, so NaN edges match each other and 0.0f differs from
        // -0.0f, which keeps equality consistent with Float.hashCode.
        return Float.valueOf(this.left).equals(maskViewVisibleCoordinates.left) && Float.valueOf(this.top).equals(maskViewVisibleCoordinates.top) && Float.valueOf(this.right).equals(maskViewVisibleCoordinates.right) && Float.valueOf(this.bottom).equals(maskViewVisibleCoordinates.bottom);
    }

    public MaskViewVisibleCoordinates(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

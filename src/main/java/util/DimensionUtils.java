package util;

import android.content.res.Resources;

/** Converts density-independent pixels to pixels at the screen's density. */
public final class DimensionUtils {
    private DimensionUtils() { }

    public static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

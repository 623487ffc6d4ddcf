/*
 * Static helper that sets a view's spot outline shadow color.
 */
package view.compat;

import android.view.View;

public final class OutlineSpotShadowCompat {
    public static void setSpotShadowColor(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }
}

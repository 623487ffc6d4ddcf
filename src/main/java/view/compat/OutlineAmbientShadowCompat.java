/*
 * Static helper that sets a view's ambient outline shadow color.
 */
package view.compat;

import android.view.View;

public final class OutlineAmbientShadowCompat {
    public static void setAmbientShadowColor(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }
}

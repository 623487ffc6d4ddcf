/*
 * Returns the navigation bar part of a WindowInsets through the typed lookup available from API
 * level 30.
 */
package app.insets;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class NavigationInsets {
    public static Insets navigationInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.navigationBars());
    }
}

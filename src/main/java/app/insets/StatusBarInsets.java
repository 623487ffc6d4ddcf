/*
 * Returns the status bar part of a WindowInsets through the typed lookup available from API level
 * 30.
 */
package app.insets;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class StatusBarInsets {
    public static Insets statusBarInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.statusBars());
    }
}

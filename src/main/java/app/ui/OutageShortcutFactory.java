package app.ui;

import android.content.pm.ShortcutInfo;

import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity;

/**
 * Static factory for the "outage" {@link ShortcutInfo.Builder}.
 */
public final class OutageShortcutFactory {

    /**
     * Creates a shortcut builder with the id {@code "shortcutOutage"}.
     *
     * @param activity the context the shortcut is built for
     * @return a new {@link ShortcutInfo.Builder}
     */
    public static ShortcutInfo.Builder createOutageShortcut(UnauthenticatedActivity activity) {
        // With a fixed id, publishing again replaces the earlier outage shortcut. A short label
        // and an intent must still be set before build().
        return new ShortcutInfo.Builder(activity, "shortcutOutage");
    }
}

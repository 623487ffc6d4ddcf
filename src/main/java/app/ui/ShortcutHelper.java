package app.ui;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

public final class ShortcutHelper {

    /**
     * Calls {@link ShortcutManager#addDynamicShortcuts(List)} with the provided list.
     *
     * @param shortcutManager the system ShortcutManager service
     * @param shortcutInfoList list of ShortcutInfo objects to register
     */
    public static void addDynamicShortcuts(ShortcutManager shortcutManager, List<ShortcutInfo> shortcutInfoList) {
        // Shortcuts with new ids are added and matching ids are updated. The call can fail once
        // the app's dynamic shortcut limit is exceeded.
        shortcutManager.addDynamicShortcuts(shortcutInfoList);
    }
}

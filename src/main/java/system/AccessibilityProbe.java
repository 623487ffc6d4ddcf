package system;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/** Whether a screen reader (touch exploration) is on. */
public final class AccessibilityProbe {
    public final AccessibilityManager manager;

    public AccessibilityProbe(Context context) {
        manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public static final class Compat {
        private Compat() {
        }

        public static boolean isEnabled(AccessibilityManager manager) {
            return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
        }
    }
}

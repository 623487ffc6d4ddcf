package app.accessibility;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import accessibility.AccessibilityEvents;

/** Announces a form's validation errors to the screen reader, one announcement for all. */
public final class AccessibilityUtils {
    private AccessibilityUtils() {
    }

    public static void announceAccessibilityEvents(Context context, Class<?> source, List<String> messages) {
        if (messages == null || messages.isEmpty()) return;
        AccessibilityEvents.announceAccessibilityEvent(context, source, TextUtils.join(". ", messages));
    }
}

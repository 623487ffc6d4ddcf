package app.binding;

import android.view.View;

/** Visibility binding adapters of the data-binding layouts. */
public final class VisibilityAdapters {
    private VisibilityAdapters() {
    }

    /** VISIBLE when visible is true, otherwise GONE. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleIf(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** GONE when gone is true, otherwise VISIBLE. */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public static void setGoneIf(View view, boolean gone) {
        setGone(view, gone);
    }
}

package app.binding;

import android.view.View;
import android.view.ViewGroup;

/** Binding adapters for a view's selected state and its layout size in pixels. */
public final class SelectionAdapters {

    private SelectionAdapters() {
    }

    public static void setChecked(View view, boolean checked) {
        view.setSelected(checked);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setWidth(View view, float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) width;
        view.setLayoutParams(params);
    }

    public static void setHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) height;
        view.setLayoutParams(params);
    }
}

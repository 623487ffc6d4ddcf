package app.ui.binding;

import android.view.View;

/**
 * Minimal base binding that only forwards the observed local field count.
 */
public abstract class ContentBinding extends N1.j_2 {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public ContentBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}

/*
 * Abstract ViewDataBinding base that adds only a public constant fixed at zero and passes the
 * binding component, root view and local field count up to its parent.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public ContentBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}

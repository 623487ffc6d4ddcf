package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base for a binding that exposes a single label view.
 */
public abstract class LabelBindingBase extends N1.j_2 {

    public final TextView label;

    public LabelBindingBase(N1.d_2 bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, 0);
        this.label = textView;
    }
}

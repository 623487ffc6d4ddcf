package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base binding for a layout with one label text view and no observed objects.
 */
public abstract class SingleTextBinding extends N1.j_2 {
    public final TextView labelText;

    public SingleTextBinding(N1.d_2 bindingComponent, View root, TextView labelText) {
        super(bindingComponent, root, 0);
        this.labelText = labelText;
    }
}

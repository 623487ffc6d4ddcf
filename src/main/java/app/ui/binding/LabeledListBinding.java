package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.billing.AutoPayListItem;

/**
 * Base class for a layout with a single label bound to an AutoPayListItem; one observable field.
 */
public abstract class LabeledListBinding extends N1.j_2 {

    public static final int DEFAULT_FLAGS;
    public AutoPayListItem mItem;
    public final TextView label;

    static {
        DEFAULT_FLAGS = 0;
    }

    public LabeledListBinding(N1.d_2 _bindingComponent, View _root
        , TextView label) {
        super(_bindingComponent, _root, 1);
        this.label = label;
    }

}

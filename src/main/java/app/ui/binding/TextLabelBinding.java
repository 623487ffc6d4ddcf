package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.model.BarItemData;

/**
 * Binding with a text label and an item variable.
 */
public abstract class TextLabelBinding extends N1.j_2 {

    public static final int VIEW_TYPE_DEFAULT = 0;

    // views
    public final TextView labelText;

    // variables
    public BarItemData item;

    public TextLabelBinding(N1.d_2 component, View root, TextView labelText) {
        // One observed field slot, for the item variable.
        super(component, root, 1);

        this.labelText = labelText;
    }

    /**
     * Implementations must store the item and schedule a rebind.
     */
    public abstract void setItem(BarItemData item);
}

/*
 * Abstract binding that holds one label TextView and a BarItemData item that a subclass binds
 * through setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.model.BarItemData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with a text label and an item variable.
 */
public abstract class TextLabelBinding extends ViewDataBinding {

    public static final int VIEW_TYPE_DEFAULT = 0;

    // views
    public final TextView labelText;

    // variables
    public BarItemData item;

    public TextLabelBinding(DataBindingComponent component, View root, TextView labelText) {
        // One local field slot is reserved, so a subclass can observe one object.
        super(component, root, 1);

        this.labelText = labelText;
    }

    public abstract void setItem(BarItemData item);
}

/*
 * Abstract base that holds one label view and an AutoPayListItem field for subclasses; it reserves
 * one observable slot and declares no setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.billing.AutoPayListItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabeledListBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public AutoPayListItem mItem;
    public final TextView label;

    static {
        DEFAULT_FLAGS = 0;
    }

    public LabeledListBinding(DataBindingComponent _bindingComponent, View _root
        , TextView label) {
        super(_bindingComponent, _root, 1);
        this.label = label;
    }

}

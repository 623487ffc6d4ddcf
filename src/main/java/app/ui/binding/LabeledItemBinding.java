/*
 * Abstract binding for an icon-plus-label row that holds the two views and a FormState item, and
 * leaves setItem to subclasses such as ItemIconBinding2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import K5.FormState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabeledItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public FormState item;
    public final TextView labelText;

    public LabeledItemBinding(DataBindingComponent bindingComponent, View view, ImageView iconView, TextView labelText) {
        // Reserves one observed local field, the slot ItemIconBinding2 fills in setItem.
        super(bindingComponent, view, 1);
        this.labelText = labelText;
        this.iconView = iconView;
    }

    public abstract void setItem(FormState formState);
}

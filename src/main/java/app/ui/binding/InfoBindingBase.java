/*
 * Abstract binding base that holds six display strings and an icon drawable, with one abstract
 * setter for each. Subclasses store the value and schedule their own rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBindingBase extends ViewDataBinding {
    public String label;
    public String title;
    public String value;
    public String description;
    public String unit;
    public String amount;
    public Drawable icon;

    public abstract void setValue(String value);

    public abstract void setUnit(String unit);

    public abstract void setTitle(String title);

    public abstract void setDescription(String description);

    public abstract void setIcon(Drawable icon);

    public abstract void setLabel(String label);

    public abstract void setAmount(String amount);

    public InfoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        // ItemDetailBinding passes 0 here because none of its values are observable.
        super(bindingComponent, root, localFieldCount);
    }
}

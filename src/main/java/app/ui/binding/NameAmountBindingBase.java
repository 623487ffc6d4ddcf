package app.ui.binding;

import android.view.View;

import app.navigation.UpdateItemHolder;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings of an UpdateItemHolder. The subclass gives the count of observed local fields.
 */
public abstract class NameAmountBindingBase extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public UpdateItemHolder item;

    public NameAmountBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setItem(UpdateItemHolder updateItemHolder);
}

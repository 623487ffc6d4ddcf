package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of a layout the bill screen includes, with its one action button. */
public abstract class DetailIncludeBinding extends ViewDataBinding {
    public final View button;

    public DetailIncludeBinding(Object bindingComponent, View root, int localFieldCount, View button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}

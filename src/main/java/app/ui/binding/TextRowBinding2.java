package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base binding of the home account information card (a row of text bound to its model). */
public abstract class TextRowBinding2 extends ViewDataBinding {
    public static final int defaultFlag = 0;

    public TextRowBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

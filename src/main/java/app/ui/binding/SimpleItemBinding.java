/*
 * Abstract base that holds a RowModel for subclasses and passes the caller's observable-slot count
 * straight to ViewDataBinding; it declares no views.
 */
package app.ui.binding;

import android.view.View;

import app.graphics.RowModel;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public RowModel mItem;

    static {
        DEFAULT_FLAGS = 0;
    }

    public SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

/*
 * Abstract base for a list-item binding whose one variable, the auto-pay list item, is kept in
 * item. Its constructor passes its arguments unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import app.autopay.BgeAutoPayListItem;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    public BgeAutoPayListItem item;

    public ItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    static {
        DEFAULT_FLAG = 0;
    }
}

/*
 * Abstract data-binding holder for an account row with three text views and the AccountItem it
 * shows; ItemStatusBinding implements setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import accounts.AccountItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final TextView infoView;
    public final TextView labelView;
    public AccountItem item;
    public final TextView statusView;

    /**
     * The text views must be passed in the order info, label, status; any other order binds the
     * wrong view to each field.
     */
    public ItemBindingBase(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, TextView textView3) {
        // One observable slot is reserved, which ItemStatusBinding fills with the item.
        super(bindingComponent, view, 1);
        this.infoView = textView;
        this.labelView = textView2;
        this.statusView = textView3;
    }

    public abstract void setItem(AccountItem accountItem);
}

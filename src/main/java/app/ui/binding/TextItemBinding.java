/*
 * Abstract binding holder for a single TextView title driven by an AccountItem; subclasses
 * implement setItem and use the one observable slot reserved here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.alerts.AccountItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    public final TextView title;

    public AccountItem item;

    public abstract void setItem(AccountItem item);

    public TextItemBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, 1);
        this.title = textView;
    }
}

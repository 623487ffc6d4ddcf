/*
 * Abstract data-binding base for a row with leading and trailing icons and title and subtitle
 * text, holding an AccountItem as its model; subclasses implement setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import accounts.AccountItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView leadingIcon;
    public final TextView subtitleText;
    public final ImageView trailingIcon;
    public AccountItem model;

    public IconTextBinding(DataBindingComponent bindable,
                              View root,
                              ImageView leadingIcon,
                              ImageView trailingIcon,
                              TextView titleText,
                              TextView subtitleText) {
        // Reserves one observable slot; the parameters list the two icons before the two texts,
        // which differs from the field order.
        super(bindable, root, 1);
        this.titleText = titleText;
        this.leadingIcon = leadingIcon;
        this.subtitleText = subtitleText;
        this.trailingIcon = trailingIcon;
    }

    public AccountItem getItem() {
        return model;
    }

    public abstract void setItem(AccountItem item);
}

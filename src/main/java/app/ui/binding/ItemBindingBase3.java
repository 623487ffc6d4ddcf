/*
 * Abstract binding for a list row that holds an AccountItemModel and four views: a title, an icon,
 * a subtitle and a value. Subclasses implement setModel; one observable slot is reserved for the
 * model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.AccountItemModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase3 extends ViewDataBinding {

    public AccountItemModel model;

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView valueView;

    /**
     * The parameters run icon, title, subtitle, value, which differs from the field order, so
     * callers must pass the icon first.
     */
    public ItemBindingBase3(DataBindingComponent bindingComponent, View root, ImageView iconView, TextView titleView, TextView subtitleView, TextView valueView) {
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public abstract void setModel(AccountItemModel item);
}

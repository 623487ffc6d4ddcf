package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.AccountItemModel;

/**
 * Base for an account row showing an icon with title, subtitle and value texts.
 */
public abstract class ItemBindingBase3 extends N1.j_2 {

    public AccountItemModel model;

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView valueView;

    public ItemBindingBase3(N1.d_2 bindingComponent, View root, ImageView iconView, TextView titleView, TextView subtitleView, TextView valueView) {
        // Reserves one local field for the row model.
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public abstract void setModel(AccountItemModel item);
}

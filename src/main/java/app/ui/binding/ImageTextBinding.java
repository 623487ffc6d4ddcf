/*
 * Abstract binding base for an account summary row. It holds an icon view, three text views and
 * the AccountSummaryItem that a subclass's setModel binds, and it reserves one local observable
 * slot for that model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.move.ui.AccountSummaryItem;

public abstract class ImageTextBinding extends ViewDataBinding {
    public ImageTextBinding(DataBindingComponent _bindingComponent, View _root, ImageView iconView,
            TextView textView, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, 1);
        this.iconView = iconView;
        // The three text views are taken in order as title, subtitle and footer.
        this.titleView = textView;
        this.subtitleView = textView2;
        this.footerView = textView3;
    }

    public abstract void setModel( AccountSummaryItem model);

    public final ImageView iconView;
    public AccountSummaryItem model;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;
}

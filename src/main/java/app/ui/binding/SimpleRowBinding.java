/*
 * Holds an icon and three text views of one row together with the BillingDetailViewModel they
 * show; a subclass supplies setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.ui.BillingDetailViewModel;

public abstract class SimpleRowBinding extends ViewDataBinding {

    public static final int defaultFlags;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView trailingText;
    public BillingDetailViewModel item;

    public SimpleRowBinding(DataBindingComponent bindingComponent, View root, ImageView iconView, TextView titleText, TextView subtitleText, TextView trailingText) {

        // Reserves a single observable slot for the item.
        super(bindingComponent, root, 1);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.trailingText = trailingText;
    }

    public abstract void setItem(BillingDetailViewModel item);

    static {
        // Set at class load, so defaultFlags reads as 0 but is not a compile-time constant.
        defaultFlags = 0;
    }
}

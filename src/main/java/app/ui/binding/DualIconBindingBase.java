/*
 * Abstract data-binding holder for a row with a start icon, an end icon, a title and a subtitle,
 * plus the HomeEditItem it shows; a subclass implements setItem to store the item and refresh
 * those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import homeedit.HomeEditItem;

public abstract class DualIconBindingBase extends ViewDataBinding {
    public final ImageView endIconView;
    /**
     * Unlike the four final view fields, the item can change after construction through setItem.
     */
    public HomeEditItem item;
    public final ImageView startIconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public DualIconBindingBase(final DataBindingComponent bindingComponent,
                               final View view,
                               final ImageView startIconView,
                               final ImageView endIconView,
                               final TextView titleView,
                               final TextView subtitleView) {
        // One observable slot is reserved so that a subclass can register the item for change
        // callbacks.
        super(bindingComponent, view, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.startIconView = startIconView;
        this.endIconView = endIconView;
    }

    public abstract void setItem(final HomeEditItem homeEditItem);
}

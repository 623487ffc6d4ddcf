/*
 * Holds the views of an account row layout (a status icon, an expand icon, and name and detail
 * text) together with the BillLine it shows. Subclasses supply setAccountModel and the binding
 * logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bills.BillLine;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAccountRowBinding extends ViewDataBinding {

    public final ImageView statusIcon;

    public final TextView nameView;

    public final TextView detailView;

    public final ImageView expandIcon;

    public BillLine accountModel;

    public AbstractAccountRowBinding(DataBindingComponent _bindingComponent, View _root, ImageView statusIcon, ImageView expandIcon, TextView nameView, TextView detailView) {
        // The 1 tells ViewDataBinding to track one observable local field.
        super(_bindingComponent, _root, 1);
        this.statusIcon = statusIcon;
        this.nameView = nameView;
        this.detailView = detailView;
        this.expandIcon = expandIcon;
    }

    public abstract void setAccountModel(BillLine accountModel);

}

/*
 * Abstract base binding that keeps five views and the MaintenanceViewModel shared by its
 * subclasses, which implement setModel and the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.maintenance.MaintenanceViewModel;

public abstract class DetailsBinding extends ViewDataBinding {
    public MaintenanceViewModel model;

    public DetailsBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView, TextView subtitleView, Button actionButton, TextView valueView, TextView footerView) {
        // One local observable slot is reserved so a subclass can register the model at index 0,
        // as ButtonDetailsBinding does.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.valueView = valueView;
        this.footerView = footerView;
    }

    public final TextView titleView;
    public final TextView subtitleView;
    public final Button actionButton;
    public final TextView valueView;
    public final TextView footerView;

    public abstract void setModel(MaintenanceViewModel model);
}

/*
 * Holds the views of an account card and routes three differently named binding variables into one
 * typed setter, so a subclass only implements setItem(AccountViewModel) whichever variable an
 * including layout sets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.AccountViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends AccountPickerBinding3 {

    public final View divider;

    public final View spacer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView iconView;

    public final ImageView chevronView;

    public final ConstraintLayout cardLayout;

    public AccountViewModel forecastModel;

    public AbstractCardBinding(DataBindingComponent bindingComponent, View view,
            TextView titleText, View divider, View spacer,
            ConstraintLayout cardLayout, TextView subtitleText,
            ImageView iconView, ImageView chevronView) {
        // Reserves one local observable slot, the count the data binding base uses to size its
        // field registrations.
        super(bindingComponent, view, 1);
        this.titleText = titleText;
        this.divider = divider;
        this.spacer = spacer;
        this.cardLayout = cardLayout;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.chevronView = chevronView;
    }

    /**
     * Each untyped setter below casts its argument and lands here, so an argument that is not an
     * AccountViewModel throws ClassCastException before any subclass code runs.
     */
    public abstract void setItem(AccountViewModel model);

    /** The including screens pass their account, view or list model (each an AccountViewModel). */
    @Override
    public void setItem(Object item) {
        setItem((AccountViewModel) item);
    }

    @Override
    public void setViewModel(Object viewModel) {
        setItem((AccountViewModel) viewModel);
    }

    @Override
    public void setListModel(Object listModel) {
        setItem((AccountViewModel) listModel);
    }
}

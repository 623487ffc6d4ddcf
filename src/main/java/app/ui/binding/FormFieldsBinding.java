/*
 * Holds the text and image views of a form field layout, a DraratixButtonInputWrapper and the
 * StopDateViewModel behind them, leaving the binding logic to a subclass through setFormModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.moving.StopDateViewModel;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;

public abstract class FormFieldsBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than at declaration, so it is not a compile-time
     * constant and is not inlined into callers.
     */
    public static final int unsetFlags;
    public final TextView captionText;
    public final TextView errorText;
    public final TextView titleText;
    public final TextView valueText;
    public final ImageView iconView;
    public final ImageView trailingIcon;
    public final TextView hintText;
    public final TextView helperText;
    public final ImageView prefixIcon;
    public final TextView suffixText;
    public final ImageView clearIcon;
    public final TextView endText;
    public final ImageView endIcon;
    public final ImageView startIcon;
    public final DraratixButtonInputWrapper inputWrapper;
    /**
     * Not final; setFormModel is the declared route for replacing it.
     */
    public StopDateViewModel formModel;

    /**
     * Parameters come in a different order from the fields, and neighbours such as valueText and
     * hintText share a type, so a swapped argument compiles yet binds the wrong view.
     */
    public FormFieldsBinding(DataBindingComponent bindingComponent, View root, TextView captionText, ImageView iconView, TextView errorText, DraratixButtonInputWrapper inputWrapper, TextView titleText, ImageView trailingIcon,
        TextView valueText, TextView hintText, ImageView prefixIcon, TextView helperText, ImageView endIcon, TextView suffixText, ImageView clearIcon, TextView endText, ImageView startIcon) {


        // Reserves one observable slot, enough for the form model.
        super(bindingComponent, root, 1);
        this.captionText = captionText;
        this.errorText = errorText;
        this.iconView = iconView;
        this.inputWrapper = inputWrapper;
        this.titleText = titleText;
        this.valueText = valueText;
        this.trailingIcon = trailingIcon;
        this.hintText = hintText;
        this.helperText = helperText;
        this.prefixIcon = prefixIcon;
        this.suffixText = suffixText;
        this.endIcon = endIcon;
        this.clearIcon = clearIcon;
        this.endText = endText;
        this.startIcon = startIcon;
    }

    public abstract void setFormModel(StopDateViewModel formModel);

    static {
        unsetFlags = 0;
    }
}

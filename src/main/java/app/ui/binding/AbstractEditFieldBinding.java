/*
 * Holds the views of an editable code field (title, icon, input, hint and error) with its
 * AccountLookupState model and a subtitle string. EditFieldBinding implements both setters; each
 * marks its own dirty bit, 0x1 for the model and 0x2 for the subtitle, and requests a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import K5.AccountLookupState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractEditFieldBinding extends ViewDataBinding {

    public static final int NO_ID_SENTINEL = 0;

    public final TextView titleView;

    public final ImageView iconView;

    public final TextInputEditText inputField;

    public final TextView hintView;

    public final TextView errorView;

    public AccountLookupState fieldModel;

    public String subtitle;

    public AbstractEditFieldBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView, ImageView iconView, TextInputEditText inputField, TextView hintView, TextView errorView) {
        // Declares one observable local field, the model that setFieldModel registers at slot 0.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.iconView = iconView;
        this.inputField = inputField;
        this.hintView = hintView;
        this.errorView = errorView;
    }

    /**
     * The implementation registers the model for change events before storing it, so later
     * property changes mark dirty bits.
     */
    public abstract void setFieldModel(AccountLookupState fieldModel);

    public abstract void setSubtitle(String subtitle);

}

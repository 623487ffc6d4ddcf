/*
 * Abstract binding that holds a PhoneNumberState along with a text input, an icon image and the
 * wrapper that shows input errors. Subclasses implement setFieldState; the constructor only stores
 * the views and reserves one observable slot for the state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import app.registration.PhoneNumberState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InputWrapperBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    public PhoneNumberState fieldState;

    public final TextInputEditText inputEdit;

    public final ImageView iconView;

    public final DraratixTextInputWrapper inputWrapper;

    static {
        DEFAULT_FLAGS = 0;
    }

    public InputWrapperBindingBase(DataBindingComponent bindingComponent, View root, TextInputEditText inputEdit, ImageView iconView, DraratixTextInputWrapper inputWrapper) {
        // One observable slot; InputFieldBinding2 registers the state at slot 0.
        super(bindingComponent, root, 1);
        this.inputEdit = inputEdit;
        this.iconView = iconView;
        this.inputWrapper = inputWrapper;
    }

    public abstract void setFieldState(PhoneNumberState fieldState);
}

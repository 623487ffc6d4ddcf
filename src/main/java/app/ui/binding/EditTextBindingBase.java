/*
 * Abstract data-binding holder built around one text input and the ForgotUsernameState it binds;
 * EditTextInputBinding implements setItem.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import K5.ForgotUsernameState;

public abstract class EditTextBindingBase extends ViewDataBinding {
    public final TextInputEditText editText;
    public ForgotUsernameState item;

    public EditTextBindingBase(final DataBindingComponent bindingComponent,
                               final View view,
                               final TextInputEditText editText) {
        // One observable slot is reserved; EditTextInputBinding registers the state object in slot
        // 0 through setItem.
        super(bindingComponent, view, 1);
        this.editText = editText;
    }

    public abstract void setItem(final ForgotUsernameState forgotUsernameState);
}

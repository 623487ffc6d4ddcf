/*
 * Declares the view fields and model slot of an address input binding whose concrete subclass
 * supplies setModel. It keeps a button-input wrapper, a text-input wrapper and the edit text
 * handed in by that subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import app.moving.AddressViewModel;

public abstract class ButtonInputBinding2 extends binding.AddressFieldsBinding {
    public ButtonInputBinding2(DataBindingComponent _bindingComponent, View _root,
            DraratixButtonInputWrapper buttonWrapper, TextInputEditText inputField,
                                  DraratixTextInputWrapper inputWrapper) {
        // The 1 passed up reserves one local observable slot for the AddressViewModel that a
        // subclass's setModel can register.
        super(_bindingComponent, _root, 1);
        this.buttonInput = buttonWrapper;
        this.inputField = inputField;
        this.textInput = inputWrapper;
    }

    public abstract void setModel(AddressViewModel model);

    public final DraratixButtonInputWrapper buttonInput;
    public final TextInputEditText inputField;
    public AddressViewModel model;
    public final DraratixTextInputWrapper textInput;
    public static final int sViewsWithIds = 0;
}

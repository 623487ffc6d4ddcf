/*
 * Abstract binding for an address input row. It holds a button-style input wrapper, a text input
 * wrapper and its edit text, plus the StopAddressEditor that a concrete subclass receives through
 * setData and binds to those views. It builds on AddressFieldsBinding instead of extending
 * ViewDataBinding directly.
 */
package app.ui.binding;

import android.view.View;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import app.stopservice.StopAddressEditor;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding3 extends binding.AddressFieldsBinding {

    public static final int DEFAULT_FLAG;
    public final DraratixButtonInputWrapper button;
    /**
     * Mutable, so a setData implementation can replace the editor before a rebind reads it.
     */
    public StopAddressEditor data;
    public final TextInputEditText input;
    public final DraratixTextInputWrapper textInput;

    public InputFormBinding3(DataBindingComponent bindingComponent, View v, DraratixButtonInputWrapper inputWrapper, TextInputEditText editText, DraratixTextInputWrapper inputWrapper2) {
        super(bindingComponent, v, 1);
        button = inputWrapper;
        input = editText;
        textInput = inputWrapper2;
    }

    public abstract void setData(StopAddressEditor stopAddressEditor);

    static {
        DEFAULT_FLAG = 0;
    }
}

/*
 * Abstract base for a layout with two button-input wrappers and two text inputs, bound to a
 * RegistrationFormViewModel kept in formModel. A subclass implements setFormModel and the bind
 * pass that writes the model's values to these four views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.registration.RegistrationFormViewModel;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DualInputBinding extends ViewDataBinding {

    public final DraratixButtonInputWrapper firstButtonWrapper;
    public final DraratixButtonInputWrapper secondButtonWrapper;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;

    public RegistrationFormViewModel formModel;
    public static final int DEFAULT_ID = 0;

    public DualInputBinding(DataBindingComponent bindingComponent, View root, DraratixButtonInputWrapper firstButtonWrapper,
                            DraratixButtonInputWrapper secondButtonWrapper, TextInputEditText firstInput, TextInputEditText secondInput) {
        // One observable slot is reserved, enough to register the form model so its property
        // changes can reach the subclass's onFieldChange.
        super(bindingComponent, root, 1);
        this.firstButtonWrapper = firstButtonWrapper;
        this.secondButtonWrapper = secondButtonWrapper;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    public abstract void setFormModel(RegistrationFormViewModel formModel);
}

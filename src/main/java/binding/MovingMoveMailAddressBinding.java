package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import app.moving.AddressViewModel;
import app.ui.binding.ButtonInputBinding2;

/** Binding of fragment_moving_move_mail_address: the state button, the street field and its wrapper; the fragment fills them. */
public final class MovingMoveMailAddressBinding extends ButtonInputBinding2 {
    public MovingMoveMailAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private MovingMoveMailAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (DraratixButtonInputWrapper) bindings[1], (TextInputEditText) bindings[2], (DraratixTextInputWrapper) bindings[3]);
        ((View) bindings[0]).setTag(null);
        buttonInput.setTag(null);
        inputField.setTag(null);
        textInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(AddressViewModel model) {
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        setModel((AddressViewModel) variable);
        return true;
    }
}

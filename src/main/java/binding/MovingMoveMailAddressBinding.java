package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import app.moving.AddressViewModel;
import app.ui.binding.ButtonInputBinding2;

/**
 * Binding of fragment_moving_move_mail_address: street, city, the state button (its state shown in it) and the ZIP
 * field with its wrapper, bound both ways to the AddressViewModel's street, city, state and zip.
 */
public final class MovingMoveMailAddressBinding extends ButtonInputBinding2 {
    private final TextInputEditText streetInput;
    private final TextInputEditText cityInput;
    private final TextView stateText;
    private boolean dirty = true;

    public MovingMoveMailAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private MovingMoveMailAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (DraratixButtonInputWrapper) bindings[1], (TextInputEditText) bindings[2], (DraratixTextInputWrapper) bindings[3]);
        streetInput = (TextInputEditText) bindings[5];
        cityInput = (TextInputEditText) bindings[7];
        stateText = (TextView) bindings[8];
        for (Object view : bindings) ((View) view).setTag(null);
        buttonInput.setHint(root.getResources().getString(R.string.state_hint));
        TextViewBindingAdapter.setTextWatcher(streetInput, null, null, null, () -> { if (model != null) model.setStreet(TextViewBindingAdapter.getTextString(streetInput)); });
        TextViewBindingAdapter.setTextWatcher(cityInput, null, null, null, () -> { if (model != null) model.setCity(TextViewBindingAdapter.getTextString(cityInput)); });
        TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, () -> { if (model != null) model.setZip(TextViewBindingAdapter.getTextString(inputField)); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(AddressViewModel model) {
        updateRegistration(0, model);
        this.model = model;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        setModel((AddressViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return localFieldId == 0;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        AddressViewModel model = this.model;
        // the fragment sets the field model, not setModel: observed here, so a picked state redraws the step
        updateRegistration(0, model);
        if (model == null) return;
        TextViewBindingAdapter.setText(streetInput, model.getStreet());
        TextViewBindingAdapter.setText(cityInput, model.getCity());
        TextViewBindingAdapter.setText(inputField, model.getZip());
        TextViewBindingAdapter.setText(stateText, model.getState() != null ? model.getState().label : null);
    }
}

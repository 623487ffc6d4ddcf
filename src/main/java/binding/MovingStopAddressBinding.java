package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import app.stopservice.StopAddressEditor;
import app.ui.binding.InputFormBinding3;

/** Binding of fragment_moving_stop_address: the state button, the street field and its wrapper; the fragment fills them. */
public final class MovingStopAddressBinding extends InputFormBinding3 {
    public MovingStopAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private MovingStopAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (DraratixButtonInputWrapper) bindings[1], (TextInputEditText) bindings[2], (DraratixTextInputWrapper) bindings[3]);
        ((View) bindings[0]).setTag(null);
        button.setTag(null);
        input.setTag(null);
        textInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setData(StopAddressEditor data) {
        this.data = data;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        setData((StopAddressEditor) variable);
        return true;
    }
}

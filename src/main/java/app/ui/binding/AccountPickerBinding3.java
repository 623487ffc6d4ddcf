package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The account picker included in the account screens; the including screen passes it the account,
 * its view model or its list model, whichever the layout binds.
 */
public abstract class AccountPickerBinding3 extends ViewDataBinding {
    protected AccountPickerBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(Object item);

    public abstract void setViewModel(Object viewModel);

    public abstract void setListModel(Object listModel);
}

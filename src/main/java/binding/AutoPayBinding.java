package binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.billing.flow.AccountFormViewModel;
import app.ui.binding.InputFormBinding4;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

/** Binding of layout activity_auto_pay: the views tagged binding_1..binding_26, in InputFormBinding4's order. */
public final class AutoPayBinding extends InputFormBinding4 {
    private long dirtyFlags = -1L;

    public AutoPayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, null));
    }

    private AutoPayBinding(DataBindingComponent c, View root, Object[] b) {
        super(c, root, (TextView) b[1], (TextView) b[2], (TextView) b[3], (TextView) b[4], (Button) b[5], (LinearLayout) b[6],
                (TextInputEditText) b[7], (TextInputEditText) b[8], (TextInputEditText) b[9], (TextInputEditText) b[10], (CheckBox) b[11],
                (ImageView) b[12], (ImageView) b[13], (Button) b[14], (LinearLayout) b[15], (DraratixButtonInputWrapper) b[16], (TextView) b[17],
                (ImageView) b[18], (TextView) b[19], (TextView) b[20], (LinearLayout) b[21], (DraratixButtonInputWrapper) b[22], (TextView) b[23],
                (TextView) b[24], (Button) b[25], (LinearLayout) b[26]);
        // two-way: the terms box is the model's isVerified
        checkBox.setOnCheckedChangeListener((box, checked) -> {
            if (viewModel != null) {
                viewModel.isVerified = checked;
                viewModel.notifyPropertyChanged(938);
                viewModel.notifyPropertyChanged(922);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(AccountFormViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) { dirtyFlags |= 1; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        setViewModel((AccountFormViewModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) { dirtyFlags |= 1; }
        return true;
    }

    /** The chosen payment method (masked number) and the account it pays. */
    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
        AccountFormViewModel model = viewModel;
        if (model == null) return;
        textView5.setText(model.hasAccountSelected ? model.maskedAccountNumber() : null);
        textView.setText(model.user != null ? model.user.accountNumber : null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return dirtyFlags != 0; }
    }
}

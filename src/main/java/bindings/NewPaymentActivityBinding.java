package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.PaymentState2;

import com.draratix.mobile.BR;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.control.AnimatedImageView;

/** Binding of layout new_payment_activity (the make-a-payment form); the views are looked up by id. */
public class NewPaymentActivityBinding extends ViewDataBinding {
    public final View logoImage;
    public final View policyNumberInput;
    public final View displayLayout;
    public final View enabledBox;
    public final View addressInput;
    public final View positionText;
    public final View termsCheckbox;
    public final Button serviceName;
    public final View serviceNumber;
    public final EditText passwordInput;
    public final Toolbar toolbar;
    public final AnimatedImageView paymentSubmitLoading;
    public final AnimatedImageView paymentSubmitCheck;
    public final FrameLayout paymentCompleteReveal;
    public final ImageView paymentRevealAnchor;
    private PaymentState2 viewModel;

    public NewPaymentActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        logoImage = root.findViewById(R.id.payment_edit_amount);
        policyNumberInput = root.findViewById(R.id.payment_edit_date);
        displayLayout = root.findViewById(R.id.payment_retry);
        enabledBox = root.findViewById(R.id.payment_field);
        addressInput = root.findViewById(R.id.payment_action);
        positionText = root.findViewById(R.id.payment_nickname);
        termsCheckbox = root.findViewById(R.id.payment_terms);
        serviceName = root.findViewById(R.id.payment_submit);
        serviceNumber = root.findViewById(R.id.payment_cancel);
        passwordInput = root.findViewById(R.id.payment_phone_input);
        toolbar = root.findViewById(R.id.toolbar);
        paymentSubmitLoading = root.findViewById(R.id.payment_submit_loading);
        paymentSubmitCheck = root.findViewById(R.id.payment_submit_check);
        paymentCompleteReveal = root.findViewById(R.id.payment_complete_reveal);
        paymentRevealAnchor = root.findViewById(R.id.payment_reveal_anchor);
        setRootTag(root);
    }

    public PaymentState2 getViewModel() {
        return viewModel;
    }

    public void setViewModel(PaymentState2 viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != BR.viewModel) return false;
        setViewModel((PaymentState2) value);
        return true;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

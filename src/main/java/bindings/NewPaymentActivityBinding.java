package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.PaymentState2;
import app.util.CalendarFactory;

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
    private boolean dirty = true;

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
        // the terms box accepts the terms and has the form check Submit again (the activity listens to title)
        ((CompoundButton) termsCheckbox).setOnCheckedChangeListener((box, checked) -> {
            if (viewModel != null && viewModel.termsAccepted != checked) {
                viewModel.termsAccepted = checked;
                viewModel.notifyFieldChanged(BR.title);
            }
        });
        // the phone typed for a text receipt is the form's phone: checked with the form (title), sent with the payment
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, typed -> {
            if (viewModel != null) {
                viewModel.phone = typed.toString();
                viewModel.notifyFieldChanged(BR.title);
            }
        }, null);
    }

    public PaymentState2 getViewModel() {
        return viewModel;
    }

    public void setViewModel(PaymentState2 viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        dirty = true;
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
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    /** The form shows the amount, the date, the chosen wallet item, the phone's error, the fee and total the server quoted, the terms box, and Cancel on a modify. */
    @Override
    protected void executeBindings() {
        dirty = false;
        PaymentState2 state = viewModel;
        if (state == null) return;
        java.text.NumberFormat usd = java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US);
        android.content.res.Resources res = getRoot().getResources();
        ((Button) logoImage).setText(usd.format(state.paymentAmount));
        ((Button) addressInput).setText(state.scheduledDate == null ? res.getString(R.string.payment_date_label) : CalendarFactory.getDateFormat("MM/dd/yyyy").format(state.scheduledDate));
        ((Button) enabledBox).setText(state.selectedWallet == null ? res.getString(R.string.payment_method_label) : state.selectedWallet.describe(false));
        passwordInput.setError(state.phoneError);
        ((TextView) positionText).setText(state.isLoaded && state.extras != null ? res.getString(R.string.new_payment_fee_total, usd.format(state.extras.fee), usd.format(state.extras.total)) : null);
        ((CompoundButton) termsCheckbox).setChecked(state.termsAccepted);
        // Cancel asks to cancel the scheduled payment: only a scheduled payment being modified has one
        serviceNumber.setVisibility(state.isScheduled ? View.VISIBLE : View.GONE);
    }
}

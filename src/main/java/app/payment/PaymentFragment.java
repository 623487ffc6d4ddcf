package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import app.billing3.AccountDetails;
import app.tordalor.BaseSheetDialogFragment;
import app.ui.binding.PriceInputBinding;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import K5.ModalOrCloseClickListener;

/**
 * The payment amount sheet (sheet_payment_amount). Arguments: customerAccountDetail, isBankAccount,
 * userInputPaymentAmount (US currency text); the chosen amount goes to paymentHandler.
 */
public final class PaymentFragment extends BaseSheetDialogFragment {
    public PaymentAmountCallback paymentHandler;
    private AmountViewModel viewModel;

    public AmountViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new AmountViewModel();
            viewModel.resolver = DraratixMobileApplication.serviceFactory.getStringResolver();
            Bundle args = getArguments();
            AccountDetails account = args != null ? (AccountDetails) args.getSerializable("customerAccountDetail") : null;
            if (account != null && account.balance != null) {
                viewModel.balance = account.balance.getCurrentAmount();
                viewModel.maximum = args.getBoolean("isBankAccount") ? account.balance.maximumPaymentAmountAch : account.balance.maximumPaymentAmount;
            }
            String text = args != null ? args.getString("userInputPaymentAmount") : null;
            viewModel.amountTextDelegate.setValue(AmountViewModel.delegatedProperties[4], text == null ? "" : text);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PriceInputBinding binding = DataBindingUtil.inflate(inflater, com.draratix.mobile.R.layout.sheet_payment_amount, container, false);
        binding.setModel(getViewModel());
        if (paymentHandler == null && getActivity() instanceof NewPaymentActivity) {
            paymentHandler = new PaymentAmountCallback((NewPaymentActivity) getActivity()); // the sheet as the turned form brings it back
        }
        binding.passwordInput.setOnEditorActionListener(new AmountEditorActionListener(this));
        binding.showPasswordButton.setOnClickListener(new ModalOrCloseClickListener(1, this));
        binding.registerRow.setOnClickListener(new EnableOnClickListener(this));
        binding.indicator.setOnClickListener(new AlertsClickListener(0, this));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /** setArguments under its R8 name. */
    public void a0(Bundle args) { setArguments(args); }

    public void closeSheet() { dismiss(); }

    public void closeKeyboard() { if (getView() != null) app.binding.KeyboardUtils.hideKeyboardRecursive(getView()); }
}

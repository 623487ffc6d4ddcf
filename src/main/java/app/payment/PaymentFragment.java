package app.payment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import app.tordalor.BaseSheetDialogFragment;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * The payment amount sheet. Arguments: customerAccountDetail, isBankAccount, userInputPaymentAmount
 * (US currency text); the chosen amount goes to paymentHandler.
 */
public final class PaymentFragment extends BaseSheetDialogFragment {
    public PaymentAmountCallback paymentHandler;
    private AmountViewModel viewModel;

    public AmountViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new AmountViewModel();
            String text = getArguments() != null ? getArguments().getString("userInputPaymentAmount") : null;
            viewModel.amount = parse(text);
        }
        return viewModel;
    }

    static double parse(String text) {
        if (text == null || text.isEmpty()) return 0.0d;
        try {
            return NumberFormat.getCurrencyInstance(Locale.US).parse(text).doubleValue();
        } catch (ParseException e) {
            try { return Double.parseDouble(text.replace(",", "")); } catch (NumberFormatException e2) { return 0.0d; }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(getViewModel().getFormattedAmount());
        input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { getViewModel().amount = parse(s.toString()); }
        });
        Button done = new Button(requireContext());
        done.setText(android.R.string.ok);
        done.setOnClickListener(new PickerClickListener(0, this));
        layout.addView(input);
        layout.addView(done);
        return layout;
    }

    /** setArguments under its R8 name. */
    public void a0(Bundle args) { setArguments(args); }

    /** show under its R8 name. */
    public void n0(FragmentManager manager, String tag) { show(manager, tag); }

    /** dismiss under its R8 name. */
    public void h0() { dismiss(); }

    public void closeSheet() { dismiss(); }

    public void closeKeyboard() { if (getView() != null) app.binding.KeyboardUtils.hideKeyboardRecursive(getView()); }
}

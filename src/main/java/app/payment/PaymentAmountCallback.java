package app.payment;

import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/** Takes the amount chosen in the amount sheet (US currency text, e.g. "$12.50") into the payment screen. */
public final class PaymentAmountCallback {
    public final NewPaymentActivity activity;

    public PaymentAmountCallback(NewPaymentActivity activity) {
        this.activity = activity;
    }

    public void onAmountSelected(String amount) {
        PaymentState2 state = (PaymentState2) activity.viewModel;
        if (state == null) return;
        state.formattedAmount = amount;
        try {
            state.setPaymentAmount(NumberFormat.getCurrencyInstance(Locale.US).parse(amount).doubleValue());
        } catch (ParseException e) {
            state.setPaymentAmount(0.0d);
        }
    }
}

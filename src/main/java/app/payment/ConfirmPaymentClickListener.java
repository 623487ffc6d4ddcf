/*
 * Handles the confirm button of a payment dialog. It shows the activity's loading dialog, then
 * sends the updated payment amount through the view model's preference API. The result goes to a
 * KeyedResultCallback, which wraps the view model and a PaymentCallbackRouter of kind 1 tied to
 * this activity.
 */
package app.payment;

import android.content.DialogInterface;

import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;

import app.billing.flow.PaymentCallbackRouter;
import dialog.LoadingDialog;

import java.text.NumberFormat;
import java.util.Locale;

public final class ConfirmPaymentClickListener implements DialogInterface.OnClickListener {

    public final NewPaymentActivity activity;

    public ConfirmPaymentClickListener(NewPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NewPaymentActivity paymentActivity = activity;

        LoadingDialog dialog = paymentActivity.loadingDialog;

        // The loading dialog is shown only if the activity has already created it.
        if (dialog != null) {
            dialog.show();
        }

        PaymentState2 state = (PaymentState2) paymentActivity.viewModel;
        if(state != null) {

            PaymentCallbackRouter router = new PaymentCallbackRouter(1, paymentActivity);

            // The amount is sent as US currency text, so 50 goes out as "$50.00".
            String amount = NumberFormat.getCurrencyInstance(Locale.US).format(state.paymentAmount);
            String number = state.accountDetails.accountNumber;
            // The value named email is actually the transaction id, and it is passed as the third
            // argument.
            String email = state.transaction.id;
            KeyedResultCallback callback = new KeyedResultCallback(state, router);
            state.preferenceApi.updatePaymentAmount(number, email, amount, callback);
        }
    }
}

/*
 * Handles the outcome of submitting a payment from the review screen. It always dismisses the
 * progress dialog first. On success it returns the confirmation number and secondary contacts to
 * the caller, then finishes and logs completion. On failure it logs the error code and shows an
 * error dialog: a detailed one for a known list of codes, a generic one otherwise.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.analytics.TrackerParams;
import app.binding.AnalyticsKeys;
import app.binding.AnalyticsNames;
import app.binding.ServiceErrorMessages;
import app.billing3.Transaction;
import app.tordalor.ErrorDialogFragment;
import app.service.ResponseCallback;
import analytics.Analytics;
import app.tracking.EventTracker;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.billing.payment.PaymentReviewActivity;
import app.service.ApiResponse;

public final class PaymentResponseHandler implements ResponseCallback {

    public final PaymentReviewActivity activity;
    /**
     * Chooses bank or card event names in both analytics paths.
     */
    public final boolean isBank;
    /**
     * Supplies payment details for the detailed error dialog.
     */
    public final Transaction payment;

    public PaymentResponseHandler(PaymentReviewActivity activity, boolean isBank,
                                  Transaction payment) {
        this.activity = activity;
        this.isBank = isBank;
        this.payment = payment;
    }

    @Override
    public final void onResult(ApiResponse response) {

        Bundle bundle;

        // Dismissal comes before any branch, so the spinner is gone whether or not the call
        // worked.
        this.activity.progressDialog.dismiss();

        if(response.isSuccessful()) {
            // On success the response data is taken to be the confirmation number string.
            String confirmation = (String) response.data;
            Intent intent = new Intent();
            intent.putExtra("confirmationNumber", confirmation);
            intent.putExtra("secondaryEmail", ((PaymentState) this.activity.viewModel).secondaryEmail);
            intent.putExtra("secondaryNumber", ((PaymentState) this.activity.viewModel).secondaryNumber);
            // The confirmation number and the view model's secondary email and number travel back
            // to the caller in the result intent, then this screen closes.
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            EventTracker.log(AnalyticsKeys.paymentNetworkComplete);
            EventTracker.logEvent(AnalyticsNames.payment,
                    this.isBank ? AnalyticsNames.PaymentStatus.bank_complete : AnalyticsNames.PaymentStatus.card_complete);

            // Parameter 13 carries the activity's echeck value as text.
            Analytics.trackEvent(this.isBank ? "EcheckComplete"
                            : "CardComplete", 13,
                    String.valueOf(this.activity.echeck));

            return;
        } else {
            // Error response route
            ServiceError error = (ServiceError) response.error;
            // Dereferencing the code throws NullPointerException if the error has none, before any
            // tracking or dialog.
            error.code.getClass();

            TrackerParams params = new TrackerParams();
            String code = error.code;

            // Parameter 5 is the error code and parameter 13 is the echeck value, matching the
            // success event.
            params.put(5, code);
            params.put(13, String.valueOf(this.activity.echeck));

            Analytics.trackEventWithParams(isBank ? "EcheckError" : "CardError", params);

            ErrorDialogFragment dialog;
            // Only these nine codes get a dialog built from the error and the payment. Any other
            // code, such as a network failure, gets the generic payment-failed title and message.
            switch (error.code) {
                case "accountNumber.suspended":
                case "tokenizedProfile.notProcessed":
                case "pmBankAccount.tooManyPerPaymentMethodType":
                case "pmCreditCardNumber.tooManyPerPaymentMethodType":
                case "accountNumber.tooManyPerPaymentType":
                case "paymentMethodType.blocked":
                case "accountNumber.tooManyPerAccount":
                case "xmlPayment.duplicate":
                case "xmlPayment.declined":

                    bundle = ServiceErrorMessages.buildErrorDialogBundle(activity, error, this.payment);

                    // Only the tokenizedProfile code adds id 837 to the dialog arguments.
                    if ("tokenizedProfile.notProcessed".equals(code)) {
                        bundle.putInt("id", 837);
                    }

                    dialog = ErrorDialogFragment.newInstance(bundle);
                    break;

                default:
                    dialog = ErrorDialogFragment.newInstance(activity.getString(R.string.error_payment_failed_title),
                            activity.getString(R.string.error_payment_failed));
                    break;
            }

            // Shown with the tag error_dialog in this activity's fragment manager.
            dialog.show(activity.getSupportFragmentManager(), "error_dialog");
        }
    }
}

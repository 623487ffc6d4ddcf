/*
 * Handles the outcome of a payment submitted from the new-payment screen. On success it logs
 * completion, attaches a reveal animation callback to the check image, broadcasts
 * "new-payment-updated" within the app, and sets screen state 3. On failure it sets state 2,
 * tracks the error code, and shows a detailed or generic error dialog. It dismisses the progress
 * dialog after either branch.
 */
package app.payment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import app.analytics.TrackerParams;
import app.animation.AnimatedDrawableCallback;
import app.binding.AnalyticsKeys;
import app.binding.AnalyticsNames;
import app.binding.ServiceErrorMessages;
import app.billing3.Transaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.tordalor.ErrorDialogFragment;
import app.service.ResponseCallback;
import analytics.Analytics;
import app.tracking.EventTracker;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import app.service.ApiResponse;

public final class PaymentResultHandler implements ResponseCallback {

    /**
     * Chooses bank or card names for the status and error events.
     */
    public final boolean isBank;
    public final NewPaymentActivity activity;

    public PaymentResultHandler(boolean isBank, NewPaymentActivity activity) {
        this.isBank = isBank;
        this.activity = activity;
    }

    @Override
    public final void onResult(ApiResponse response) {
        NewPaymentActivity paymentActivity = activity;

        String errorCode;
        boolean isPayment;

        // The progress dialog is dismissed after this if/else, so it closes on both outcomes.
        if (response.isSuccessful()) {

            // log analytics
            EventTracker.logEvent(AnalyticsNames.payment,
                    this.isBank ? AnalyticsNames.PaymentStatus.bank_complete
                            : AnalyticsNames.PaymentStatus.card_complete);

            // show animation
            final ImageView paymentCheck = paymentActivity.paymentCheck;
            // The callback is registered only when the image holds an animatable drawable; nothing
            // here starts the animation.
            final Drawable drawable = paymentCheck.getDrawable();
            // PaymentRevealAnimation gets both the activity and the response, so it can act on the
            // result once the animation calls back.
            AnimatedDrawableCallback callback = new PaymentRevealAnimation(
                    paymentActivity, response);
            if (drawable != null && drawable instanceof Animatable) {
                final AnimatedVectorDrawable animation = (AnimatedVectorDrawable) drawable;
                animation.registerAnimationCallback(callback.toAnimationCallback());
            }

            // announce the new payment
            final LocalBroadcastManager broadcastManager = LocalBroadcastManager
                    .getInstance(DraratixMobileApplication.Services.getInstance());
            // The broadcast stays inside this process through LocalBroadcastManager, so only
            // in-app receivers for "new-payment-updated" see it.
            broadcastManager.sendBroadcast(new Intent("new-payment-updated"));

            // State 3 is the success state and state 2 below is the failure state; both are set
            // before the rest of their branch runs.
            paymentActivity.setState(3);

            // log analytics
            EventTracker.log(AnalyticsKeys.paymentNetworkComplete);
            final PaymentState2 state = (PaymentState2) paymentActivity.viewModel;
            Analytics.trackEvent(this.isBank ? "EcheckComplete"
                        : "CardComplete",
                    13, String.valueOf(state != null ? Boolean.valueOf(state.transaction.card.preferred) : null));

        } else {
            paymentActivity.setState(2);
            // Error response route
            ServiceError error = (ServiceError) response.error;

            errorCode = error.code;

            // A switch on a String throws NullPointerException when the code is null. isPayment
            // marks the same nine codes that get the detailed dialog below.
            switch (errorCode) {
                case "pmBankAccount.tooManyPerPaymentMethodType":
                case "accountNumber.tooManyPerPaymentType":
                case "xmlPayment.duplicate":
                case "tokenizedProfile.notProcessed":
                case "pmCreditCardNumber.tooManyPerPaymentMethodType":
                case "paymentMethodType.blocked":
                case "xmlPayment.declined":
                case "accountNumber.tooManyPerAccount":
                case "accountNumber.suspended":
                    isPayment = true;
                    break;
                default:
                    isPayment = false;
            }

            String originalError = error.code;
            String errorParam = (isPayment ? originalError == null : originalError == null) ? "" : originalError;

            TrackerParams params = new TrackerParams();
            // Parameter 5 is the error code and parameter 13 is the card's preferred flag as text,
            // as in the success event.
            params.put(5, errorParam);
            final PaymentState2 state = (PaymentState2) paymentActivity.viewModel;

            params.put(13,
                    String.valueOf(state != null ? Boolean.valueOf(state.transaction.card.preferred) : null));

            String eventName = this.isBank ? "EcheckError" : "CardError";
            Analytics.trackEventWithParams(eventName, params);

            ErrorDialogFragment dialog;

            // These nine codes get a dialog built from the error and the view model's transaction.
            // Any other code gets the generic payment-failed title and message.
            switch (error.code) {
                case "accountNumber.tooManyPerPaymentType":
                case "xmlPayment.duplicate":
                case "tokenizedProfile.notProcessed":
                case "pmCreditCardNumber.tooManyPerPaymentMethodType":
                case "pmBankAccount.tooManyPerPaymentMethodType":
                case "paymentMethodType.blocked":
                case "xmlPayment.declined":
                case "accountNumber.tooManyPerAccount":
                case "accountNumber.suspended": {

                    Bundle bundle;
                    String errorCodeMatchKey;

                    // This branch reads the transaction straight from the view model, which
                    // therefore must not be null here.
                    final Transaction payment = ((PaymentState2) paymentActivity.viewModel).transaction;

                    bundle = ServiceErrorMessages.buildErrorDialogBundle(paymentActivity, error, payment);

                    errorCodeMatchKey = "tokenizedProfile.notProcessed";
                    // Only the tokenizedProfile code adds id 837 to the dialog arguments.
                    if (errorCodeMatchKey.equals(originalError)) {
                        bundle.putInt("id", 837);
                    }

                    dialog = ErrorDialogFragment.newInstance(bundle);
                } break;
                default: {
                    String errTitle;
                    String errMsg;
                    errTitle = paymentActivity.getString(R.string.error_payment_failed_title);

                    errMsg = paymentActivity.getString(R.string.error_payment_failed);

                    dialog = ErrorDialogFragment.newInstance(errTitle, errMsg);
                } break;
            }
            // Shown with the tag error_dialog in this activity's fragment manager.
            dialog.show(paymentActivity.getSupportFragmentManager(), "error_dialog");

        }
        ((Dialog) paymentActivity.progressDialog.getValue()).dismiss();
    }
}

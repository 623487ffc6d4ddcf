/*
 * Handles the response of a string request for a payment. On success it puts an empty string at
 * storageKey when the preference saved under the account number equals the transaction's account
 * number; the PaymentCallbackRouter then receives the response whether or not it succeeded.
 */
package app.payment;

import app.billing.flow.PaymentCallbackRouter;
import app.service.ResponseCallback;

import app.service.ApiResponse;

public final class KeyedResultCallback implements ResponseCallback<String> {
    public final Object argument;
    public final Object target;

    public KeyedResultCallback(PaymentState2 paymentState, PaymentCallbackRouter paymentCallbackRouter) {
        this.argument = paymentState;
        this.target = paymentCallbackRouter;
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        if (apiResponse.isSuccessful()) {
            PaymentState2 paymentState = (PaymentState2)this.argument;
            // Objects.equals treats two nulls as equal, so a missing preference together with a
            // null transaction account number also triggers the write.
            if (java.util.Objects.equals(paymentState.preferences.get(paymentState.accountDetails.accountNumber), paymentState.transaction.accountNumber)) {
                paymentState.preferences.put(paymentState.storageKey, "");
            }
        }
        ((PaymentCallbackRouter)this.target).onResult(apiResponse);
    }
}

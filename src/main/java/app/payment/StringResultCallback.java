/*
 * Handles a string response for PaymentState2: on success it saves the returned string under
 * storageKey in preferences.
 */
package app.payment;

import app.service.ResponseCallback;

import app.service.ApiResponse;

public final class StringResultCallback implements ResponseCallback<String> {
    public final PaymentResultHandler handler;
    public final PaymentState2 owner;

    public StringResultCallback(PaymentState2 paymentState, PaymentResultHandler paymentResultHandler) {
        this.owner = paymentState;
        this.handler = paymentResultHandler;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        if (apiResponse.isSuccessful()) {
            PaymentState2 paymentState = this.owner;
            paymentState.preferences.put(paymentState.storageKey, (String)apiResponse.data);
        }
        // The handler is called on success and failure alike, and after the save, so it sees the
        // updated preference.
        this.handler.onResult(apiResponse);
    }
}

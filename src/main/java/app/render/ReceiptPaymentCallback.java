package app.render;

import app.payment.PaymentResultHandler;
import app.payment.PaymentState2;
import app.service.ResponseCallback;

import app.service.ApiResponse;

/** Result of a new payment with receipt contacts: keeps the confirmation number, then hands on to the result handler. */
public final class ReceiptPaymentCallback implements ResponseCallback<String> {
    public final PaymentState2 state;
    public final PaymentResultHandler handler;

    public ReceiptPaymentCallback(PaymentState2 state, PaymentResultHandler handler) {
        this.state = state;
        this.handler = handler;
    }

    @Override
    public void onResult(ApiResponse result) {
        if (result.isSuccessful() && result.data instanceof String) {
            state.preferences.put(state.storageKey, (String) result.data);
        }
        handler.onResult(result);
    }
}

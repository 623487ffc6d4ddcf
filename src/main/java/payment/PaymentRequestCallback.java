package payment;

import app.payment.PaymentResponseHandler;
import app.service.ResponseCallback;

import app.service.ApiResponse;

/** Hands the result of a payment request to the review screen's response handler. */
public final class PaymentRequestCallback implements ResponseCallback<String> {
    public PaymentResponseHandler handler;

    @Override
    public void onResult(ApiResponse result) {
        handler.onResult(result);
    }
}

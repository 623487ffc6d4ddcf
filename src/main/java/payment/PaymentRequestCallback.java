package payment;

import app.payment.PaymentResponseHandler;
import app.service.ResponseCallback;

import com.google.android.gms.internal.measurement.B_2;

/** Hands the result of a payment request to the review screen's response handler. */
public final class PaymentRequestCallback implements ResponseCallback<String> {
    public PaymentResponseHandler handler;

    @Override
    public void onResult(B_2 result) {
        handler.onResult(result);
    }
}

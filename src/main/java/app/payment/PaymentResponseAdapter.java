package app.payment;

import app.service.ResponseCallback;

import com.google.android.gms.internal.measurement.B_2;

/**
 * Typed wrapper that forwards every result unchanged to the handler.
 */
public final class PaymentResponseAdapter implements ResponseCallback<String> {

    public final PaymentResponseHandler handler;

    public PaymentResponseAdapter(PaymentResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(B_2 response) {
        this.handler.onResult(response);
    }
}

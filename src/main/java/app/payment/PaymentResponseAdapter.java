/*
 * Adapts PaymentResponseHandler to the String-typed callback interface by forwarding each response
 * to it unchanged.
 */
package app.payment;

import app.service.ResponseCallback;

import app.service.ApiResponse;

public final class PaymentResponseAdapter implements ResponseCallback<String> {

    public final PaymentResponseHandler handler;

    public PaymentResponseAdapter(PaymentResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(ApiResponse response) {
        this.handler.onResult(response);
    }
}

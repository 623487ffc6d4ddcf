package iframe;

import app.service.ResponseCallback;

import app.service.ApiResponse;

/** Hands the payment page token response on to the form's callback. */
public final class PaymentPageCallback implements ResponseCallback<String> {
    public final ResponseCallback<String> callback;

    public PaymentPageCallback(ResponseCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResponse result) {
        callback.onResult(result);
    }
}

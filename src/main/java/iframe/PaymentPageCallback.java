package iframe;

import app.service.ResponseCallback;

import com.google.android.gms.internal.measurement.B_2;

/** Hands the payment page token response on to the form's callback. */
public final class PaymentPageCallback implements ResponseCallback<String> {
    public final ResponseCallback<String> callback;

    public PaymentPageCallback(ResponseCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(B_2 result) {
        callback.onResult(result);
    }
}

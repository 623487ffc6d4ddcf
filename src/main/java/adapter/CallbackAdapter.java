package adapter;

import app.service.ResponseCallback;

import com.google.android.gms.internal.measurement.B_2;

/** Hands a request's result on to the screen's callback. */
public final class CallbackAdapter implements ResponseCallback<Object> {
    public final ResponseCallback<?> callback;

    public CallbackAdapter(ResponseCallback<?> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(B_2 result) {
        this.callback.onResult(result);
    }
}

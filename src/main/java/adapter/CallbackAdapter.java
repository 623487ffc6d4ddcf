package adapter;

import app.service.ResponseCallback;

import app.service.ApiResponse;

/** Hands a request's result on to the screen's callback. */
public final class CallbackAdapter implements ResponseCallback<Object> {
    public final ResponseCallback<?> callback;

    public CallbackAdapter(ResponseCallback<?> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(ApiResponse result) {
        this.callback.onResult(result);
    }
}

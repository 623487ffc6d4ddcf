package payment;

import app.billing3.Settings2;
import app.service.ResponseCallback;

import app.service.ApiResponse;

/** Account settings results; kind 0 hands them on to the screen's callback. */
public final class RefreshListener implements ResponseCallback<Settings2> {
    public final int kind;
    public final ResponseCallback<?> callback;

    public RefreshListener(int kind, ResponseCallback<?> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResponse result) {
        callback.onResult(result);
    }
}

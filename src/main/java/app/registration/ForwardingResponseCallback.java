/*
 * Passes each settings response unchanged to a ScreenResultCallback, adapting it to the
 * ResponseCallback<Settings2> type.
 */
package app.registration;

import app.billing3.Settings2;
import app.service.ResponseCallback;

import app.service.ApiResponse;

public final class ForwardingResponseCallback implements ResponseCallback<Settings2> {
    public final ScreenResultCallback callback;

    public ForwardingResponseCallback(ScreenResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        this.callback.onResult(apiResponse);
    }
}

/*
 * Wraps another ResponseCallback, so each response first clears the owning UnauthMoveViewModel's
 * loading flag and is then passed unchanged to the delegate.
 */
package app.move.ui;

import kotlin.jvm.internal.Intrinsics;
import app.service.ResponseCallback;

import app.service.ApiResponse;

public final class ChainedResponseListener implements ResponseCallback {

    public final ResponseCallback delegate;
    public final UnauthMoveViewModel owner;

    public ChainedResponseListener(UnauthMoveViewModel owner, ResponseCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override // app.service.ResponseCallback
    public final void onResult(ApiResponse response) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        ResponseCallback callback = this.delegate;
        Intrinsics.checkNotNullParameter(response, "response");
        Boolean loading = Boolean.FALSE;
        // Because loading is cleared before forwarding, the delegate already sees it as false, and
        // the flag is reset even if the delegate throws.
        this.owner.setLoading(loading);
        callback.onResult(response);
    }
}

package app.move.ui;

import kotlin.jvm.internal.Intrinsics;
import props.Property;
import app.service.ResponseCallback;

import com.google.android.gms.internal.measurement.ApiResponse;

/**
 * Wraps a lookup callback so the owner's loading flag is cleared before the delegate sees the
 * response.
 */
public final class ChainedResponseListener implements ResponseCallback {

    public final AccountLookupCallback delegate;
    public final UnauthMoveViewModel owner;

    public ChainedResponseListener(UnauthMoveViewModel owner, AccountLookupCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override // app.service.ResponseCallback
    public final void onResult(ApiResponse response) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        AccountLookupCallback callback = this.delegate;
        Intrinsics.checkNotNullParameter(response, "response");
        Boolean loading = Boolean.FALSE;
        Property<Object> property = UnauthMoveViewModel.propertyDelegates[0];
        // Loading is cleared first, so it is false even if the delegate throws or opens a new
        // screen.
        this.owner._loading$delegate.setValue(property, loading);
        callback.onResult(response);
    }
}

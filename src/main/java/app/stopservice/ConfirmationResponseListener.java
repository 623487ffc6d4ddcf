/*
 * Response callback for the stop-service confirmation request. It stores the response data as a
 * confirmation entity in the activity view model, then forwards the response to the wrapped
 * callback.
 */
package app.stopservice;

import com.draratix.mobile.service.entity.ISUMConfirmationEntity;
import app.service.ApiResponse;

import app.service.ResponseCallback;

public final class ConfirmationResponseListener implements ResponseCallback {

    public final StopDetailsModel owner;
    public final ResponseCallback delegate;

    public ConfirmationResponseListener(StopDetailsModel owner, ResponseCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onResult(ApiResponse response) {
        StopDetailsModel this$0 = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        // The data is stored whether or not the call succeeded, so a null or stale entity can be
        // saved.
        ISUMConfirmationEntity entity = (ISUMConfirmationEntity) response.data;
        this$0.getActivityViewModel().setConfirmationEntity(entity);
        // The entity is stored before the delegate runs, so the delegate already sees it.
        this.delegate.onResult(response);
    }
}

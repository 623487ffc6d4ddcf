/*
 * Stores a response's data as the move-service confirmation entity on the owner view model, then
 * passes the response on to an optional next callback.
 */
package app.moving;

import app.service.ResponseCallback;

import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;
import app.service.ApiResponse;

public final class ConfirmationListener implements ResponseCallback {
    public final ResponseCallback next;
    public final MoveServiceViewModel owner;

    public ConfirmationListener(MoveServiceViewModel moveServiceViewModel, ResponseCallback responseCallback) {
        this.owner = moveServiceViewModel;
        this.next = responseCallback;
    }

    @Override // app.service.ResponseCallback
    public final void onResult(ApiResponse apiResponse) {
        MoveServiceViewModel moveServiceViewModel = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moveServiceViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiResponse, "response");
        // Null data is stored as null; data of another type makes the cast throw
        // ClassCastException before the next callback is reached.
        moveServiceViewModel.setConfirmationEntity((MoveServiceConfirmationEntity) apiResponse.data);
        ResponseCallback responseCallback = this.next;
        // The next callback may be null, and then the chain stops here.
        if (responseCallback != null) {
            responseCallback.onResult(apiResponse);
        }
    }
}

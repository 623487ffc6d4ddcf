/*
 * Handles the stop-service eligibility verification response. On success it stores the
 * verification entity in the activity view model and ends the loading state. On failure it raises
 * the error flag and notifies listeners.
 */
package app.stopservice;

import com.draratix.mobile.service.entity.ISUMVerificationEntity;
import app.service.ApiResponse;

import app.service.ResponseCallback;

public final class SumVerificationListener implements ResponseCallback {

    public final StopServiceViewModel owner;

    public SumVerificationListener(StopServiceViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResponse it) {
        StopServiceViewModel this$0 = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        if (it.isSuccessful()) {
            ISUMVerificationEntity verificationEntity = (ISUMVerificationEntity) it.data;
            this$0.getActivityViewModel().setVerificationEntity(verificationEntity);
            // The loading flag is cleared only here, on success.
            this$0.setLoadingEligibility(false);
        } else {
            // On failure the loading flag is left as it was; only the error flag and notification
            // id 78 change.
            this$0.setError(true);
            this$0.notifyFieldChanged(78);
        }
    }
}

/*
 * Ends the AutoPay enrollment once the alert update answers, by closing the loading dialog and
 * finishing with status "enrolled".
 */
package app.billing.flow;

import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;

import app.service.ApiResponse;

import app.service.ResponseCallback;

public final class EnrollSuccessCallback implements ResponseCallback {
    public final AutoPayActivity activity;

    public EnrollSuccessCallback(AutoPayActivity autoPayActivity) {
        this.activity = autoPayActivity;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        // The response is not inspected, so a failed update still ends as enrolled.
        AutoPayActivity autoPayActivity = this.activity;
        autoPayActivity.loadingDialog.dismiss();
        autoPayActivity.finishWithStatus("enrolled");
    }
}

/*
 * Handles the reply to saving an override. Success logs an event and closes the override screen
 * with result code 161. Failure keeps the screen open and shows either a dedicated "override
 * exists" dialog or the generic service error. The loading dialog is dismissed last on every path.
 */
package app.galberel;

import analytics.Analytics;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.usage.galberel.OverrideActivity;
import app.service.ApiResponse;

import app.binding.ServiceErrorMessages;

import app.tordalor.ErrorDialog;

import app.service.ResponseCallback;

import dialog.LoadingDialog;

public final class OverrideSaveListener implements ResponseCallback {
    public final OverrideActivity activity;
    public final LoadingDialog progressDialog;

    public OverrideSaveListener(OverrideActivity overrideActivity, LoadingDialog progressDialog) {
        this.activity = overrideActivity;
        this.progressDialog = progressDialog;
    }

    @Override // app.service.ResponseCallback
    public final void onResult(ApiResponse apiResponse) {
        boolean isSuccess = apiResponse.isSuccessful();
        OverrideActivity overrideActivity = this.activity;
        if (isSuccess) {
            Analytics.logEvent("OverrideToast");
            // The result code is 161, not RESULT_OK, so the screen that started this one must test
            // for that value.
            overrideActivity.setResult(161);
            overrideActivity.finish();
        } else {
            ServiceError serviceError = (ServiceError) apiResponse.error;
            // The service code is compared ignoring case. On a match the dialog has the
            // override_exists title and an empty message.
            if (serviceError.code.equalsIgnoreCase("FN-OVER-EXISTS")) {
                ErrorDialog existsDialog = ErrorDialog.newInstance(overrideActivity.getString(R.string.override_exists), "");
                existsDialog.show(overrideActivity.getSupportFragmentManager(), "error_dialog");
            } else {
                ErrorDialog errorDialog = ErrorDialog.newInstance("Error", ServiceErrorMessages.getErrorMessage(overrideActivity, serviceError));
                errorDialog.show(overrideActivity.getSupportFragmentManager(), "error_dialog");
            }
        }
        this.progressDialog.dismiss();
    }
}

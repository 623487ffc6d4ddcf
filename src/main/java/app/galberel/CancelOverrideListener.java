/*
 * Completes a cancel-override request started by OverrideCancelClickListener. It closes the
 * loading dialog. On success it clears the view model's scheduled override and shows a
 * confirmation toast; otherwise it shows the service error in a dialog. The view model, dialog and
 * activity all come from the click listener that issues the request.
 */
package app.galberel;

import analytics.Analytics;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import app.service.ApiResponse;

import app.binding.ServiceErrorMessages;

import app.tordalor.ErrorDialog;

import app.service.ResponseCallback;

import dialog.LoadingDialog;

import app.account.BaseActivity;

public final class CancelOverrideListener implements ResponseCallback {
    public final LoadingDialog progressDialog;
    public final OverrideViewModel viewModel;
    public final BaseActivity activity;

    public CancelOverrideListener(OverrideViewModel viewModel, LoadingDialog progressDialog, BaseActivity activity) {
        this.viewModel = viewModel;
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override // app.service.ResponseCallback
    public final void onResult(ApiResponse apiResponse) {
        OverrideViewModel viewModel = this.viewModel;
        // Throws NullPointerException at once if the view model is null, before any dialog or view
        // is touched.
        viewModel.getClass();
        LoadingDialog progressDialog = this.progressDialog;
        progressDialog.dismiss();
        boolean isSuccess = apiResponse.isSuccessful();
        BaseActivity activity = this.activity;
        if (isSuccess) {
            Analytics.logEvent("CancelOverrideToast");
            // Clearing scheduledOverride and raising field 715 mirrors MultiResultListener, which
            // sets this same field under the same ID.
            viewModel.scheduledOverride = null;
            viewModel.notifyFieldChanged(715);
            activity.showToast(activity.getString(R.string.override_canceled));
        } else {
            // The error is cast to ServiceError, so a failed response must carry one or this line
            // throws.
            ErrorDialog errorDialog = ErrorDialog.newInstance("Error", ServiceErrorMessages.getErrorMessage(activity, (ServiceError) apiResponse.error));
            errorDialog.show(activity.getSupportFragmentManager(), "error_dialog");
        }
        progressDialog.dismiss();
    }
}

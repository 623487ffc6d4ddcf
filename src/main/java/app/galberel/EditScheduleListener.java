/*
 * Handles the reply to a schedule edit. It first closes the loading dialog. On success it logs an
 * analytics event chosen by the edited period and closes the edit screen with RESULT_OK. On
 * failure it shows the service error and leaves the screen open.
 */
package app.galberel;

import android.app.Activity;
import analytics.Analytics;

import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.usage.galberel.EditScheduleActivity;
import app.service.ApiResponse;

import app.binding.ServiceErrorMessages;

import app.tordalor.ErrorDialog;

import app.service.ResponseCallback;

import dialog.LoadingDialog;

public final class EditScheduleListener implements ResponseCallback {
    public final ScheduleEditViewModel viewModel;
    public final LoadingDialog progressDialog;
    public final EditScheduleActivity activity;

    public EditScheduleListener(ScheduleEditViewModel viewModel, LoadingDialog progressDialog, EditScheduleActivity activity) {
        this.viewModel = viewModel;
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override // app.service.ResponseCallback
    public final void onResult(ApiResponse apiResponse) {
        ScheduleEditViewModel viewModel = this.viewModel;
        viewModel.getClass();
        this.progressDialog.dismiss();
        boolean isSuccess = apiResponse.isSuccessful();
        EditScheduleActivity activity = this.activity;
        if (isSuccess) {
            // scheduleMode picks the event: 1 wake, 2 leave, 3 return, 4 sleep. Any other value
            // logs nothing, but the screen still finishes with RESULT_OK.
            int mode = viewModel.scheduleMode;
            if (mode == 1) {
                Analytics.logEvent("WakeToast");
            } else if (mode == 2) {
                Analytics.logEvent("LeaveToast");
            } else if (mode == 3) {
                Analytics.logEvent("ReturnToast");
            } else if (mode == 4) {
                Analytics.logEvent("SleepToast");
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // The error is cast to ServiceError. The dialog uses the same "error_dialog" fragment
            // tag as the other listeners here.
            ErrorDialog.newInstance("Error", ServiceErrorMessages.getErrorMessage(activity, (ServiceError) apiResponse.error)).show(activity.getSupportFragmentManager(), "error_dialog");
        }
    }
}

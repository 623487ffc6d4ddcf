/*
 * Serves two roles, depending on what callback holds. As a ResponseCallback it completes an
 * AutoPay enrollment request for an AutoPayActivity; as a Task Continuation it forwards a task's
 * outcome into a TaskCompletionSource. On a successful enrollment it logs analytics and then
 * either registers a bill alert for the customer before finishing, or finishes right away. On
 * failure it closes the loading dialog and shows the mapped service error.
 */
package app.billing.flow;

import analytics.Analytics;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;

import app.analytics.ScreenAnalytics;
import app.binding.AccessibilityUtils;
import app.binding.AnalyticsScreen;
import app.binding.ServiceErrorMessages;
import app.billing3.Meter;
import app.tordalor.ErrorDialogFragment;
import app.service.ResponseCallback;

import app.service.ApiResponse;

import java.util.ArrayList;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class EnrollResultCallback implements ResponseCallback, Continuation {

    /**
     * Holds an AutoPayActivity for onResult or a TaskCompletionSource for then; the wrong type
     * fails the cast in whichever method is called.
     */
    public final Object callback;

    public EnrollResultCallback(Object obj) {
        this.callback = obj;
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        int i = AutoPayActivity.NO_FLAG;
        AutoPayActivity activity = (AutoPayActivity) this.callback;
        activity.getClass();
        boolean hasData = apiResponse.isSuccessful();
        AnalyticsScreen analyticsScreen = AnalyticsScreen.AUTO_PAY;
        if (hasData) {
            Analytics.trackEvent("AutoPayEnrollComplete");
            ScreenAnalytics.log(analyticsScreen, AnalyticsScreen.Event.enroll_complete);
            // An extra modify event is logged when the view model's isLinked flag is set.
            if (((AccountFormViewModel) activity.viewModel).isLinked) {
                Analytics.trackEvent("AutoPayModifySettingCompleteNew");
            }
            // For supported brands, finishing is handed to EnrollSuccessCallback through the alert
            // update's response handler; that callback then dismisses the loading dialog and
            // finishes with the same status.
            if (AccessibilityUtils.isSupportedUtilityBrand()) {
                Object[] objArr = new Object[1];
                AccountFormViewModel viewModel = (AccountFormViewModel) activity.viewModel;
                EnrollSuccessCallback enrollSuccessCallback = new EnrollSuccessCallback(activity);
                viewModel.getClass();
                ArrayList arrayList = new ArrayList();
                // A single active alert entry is built, whose serial holds the alert text
                // formatted with the customer's first name.
                Meter meter = new Meter();
                objArr[0] = viewModel.user.customer.firstName;
                meter.serial = viewModel.strings.getString(R.string.pref_user_alerts_eBillAlert_app, objArr);
                meter.active = true;
                arrayList.add(meter);
                String accountNumber = viewModel.user.accountNumber;
                AccountResponseHandler responseCallback = new AccountResponseHandler(0, enrollSuccessCallback);
                viewModel.bankService.update(accountNumber, arrayList, responseCallback);
            } else {
                activity.loadingDialog.dismiss();
                activity.finishWithStatus("enrolled");
            }
        } else {
            activity.loadingDialog.dismiss();
            // The response error is cast to ServiceError to choose the message shown.
            ErrorDialogFragment.newInstance("Error", ServiceErrorMessages.getErrorMessage(activity, (ServiceError) apiResponse.error)).show(activity.getSupportFragmentManager(), "error_dialog");
            ScreenAnalytics.log(analyticsScreen, AnalyticsScreen.Event.network_submit_error);
        }
    }

    @Override
    public Object then(Task task) {
        boolean successful = task.isSuccessful();
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.callback;
        // A failed task whose exception is null leaves the source incomplete. The method returns
        // null, because the result travels through the source rather than through this return
        // value.
        if (successful) {
            taskCompletionSource.setResult(task.getResult());
        } else if (task.getException() != null) {
            Exception exception = task.getException();
            taskCompletionSource.setException(exception);
        }
        return null;
    }
}

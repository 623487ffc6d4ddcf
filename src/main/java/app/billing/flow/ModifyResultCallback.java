/*
 * Handles the response to an AutoPay settings change. The loading dialog always closes first.
 * Success then finishes the screen with status "settings_changed" and logs analytics, while
 * failure shows the mapped service error and leaves the screen open.
 */
package app.billing.flow;

import analytics.Analytics;

import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;

import app.analytics.ScreenAnalytics;
import app.binding.AnalyticsScreen;
import app.binding.ServiceErrorMessages;
import app.tordalor.ErrorDialogFragment;
import app.service.ResponseCallback;

import app.service.ApiResponse;

public final class ModifyResultCallback implements ResponseCallback {
    public final AutoPayActivity activity;

    public ModifyResultCallback(AutoPayActivity autoPayActivity) {
        this.activity = autoPayActivity;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        AutoPayActivity autoPayActivity = this.activity;
        autoPayActivity.loadingDialog.dismiss();
        if (apiResponse.isSuccessful()) {
            autoPayActivity.finishWithStatus("settings_changed");
            ScreenAnalytics.log(AnalyticsScreen.AUTO_PAY, AnalyticsScreen.Event.modify_complete);
            // The event name follows the user's current autoPay flag: when set, the modify event
            // is logged, and when unset, the New variant.
            if (((AccountFormViewModel) autoPayActivity.viewModel).user.autoPay) {
                Analytics.trackEvent("AutoPayModifySettingComplete");
            } else {
                Analytics.trackEvent("AutoPayModifySettingCompleteNew");
            }
        } else {
            ErrorDialogFragment.newInstance("Error", ServiceErrorMessages.getErrorMessage(autoPayActivity, (ServiceError) apiResponse.error)).show(autoPayActivity.getSupportFragmentManager(), "error_dialog");
        }
    }
}

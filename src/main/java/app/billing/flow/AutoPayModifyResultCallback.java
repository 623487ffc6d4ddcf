/*
 * Handles the reply to a request that changes the autopay bank account, reporting back to the
 * activity that started it. It first dismisses that activity's loading dialog. On success it
 * returns RESULT_OK, closes the screen and logs completion to two analytics sinks; on failure it
 * keeps the screen open and shows an error dialog.
 */
package app.billing.flow;

import android.app.Activity;
import app.billing3.AutoPayResult;

import analytics.Analytics;

import android.content.Intent;

import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.billing.autopay.AutoPayChangeBankActivity;
import app.service.ApiResponse;

import app.binding.AutoPayAnalytics;
import app.binding.ServiceErrorMessages;
import app.tordalor.ErrorDialogFragment;
import app.service.ResponseCallback;
import app.tracking.EventTracker;

public final class AutoPayModifyResultCallback implements ResponseCallback<AutoPayResult> {
    public final AutoPayChangeBankActivity activity;

    public AutoPayModifyResultCallback(AutoPayChangeBankActivity autoPayChangeBankActivity) {
        this.activity = autoPayChangeBankActivity;
    }

    @Override // app.service.ResponseCallback
    public final void onResult(ApiResponse response) {
        AutoPayChangeBankActivity autoPayChangeBankActivity = this.activity;
        autoPayChangeBankActivity.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            autoPayChangeBankActivity.setResult(Activity.RESULT_OK, new Intent());
            autoPayChangeBankActivity.finish();
            Analytics.logEvent("AutoPayModifyBankComplete");
            EventTracker.trackEvent(AutoPayAnalytics.INSTANCE, AutoPayAnalytics.Action.modify_complete);
            return;
        }
        // The error is cast to ServiceError to build the message, so a failed response must carry
        // that type.
        ErrorDialogFragment.newInstance("Error", ServiceErrorMessages.getErrorMessage(autoPayChangeBankActivity, (ServiceError) response.error)).show(autoPayChangeBankActivity.getSupportFragmentManager(), "error_dialog");
    }
}

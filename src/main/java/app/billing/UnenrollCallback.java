/*
 * Finishes a budget billing unenroll request on the old budget billing activity. The loader is
 * dismissed first whatever the outcome. On success it records the completion in both analytics
 * channels and reloads the screen. On failure it shows an error dialog built from the service
 * error and tracks a network submit error.
 */
package app.billing;

import analytics.Analytics;

import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.billing.budgetbill.OldBudgetBillingActivity;
import app.service.ApiResponse;

import common.BillingAnalyticsEvents;
import app.binding.ServiceErrorMessages;

import app.tracking.EventTracker;

import app.billing3.Memo;
import app.tordalor.ErrorDialog;

import app.service.ResponseCallback;

public final class UnenrollCallback implements ResponseCallback<Memo> {
    public final OldBudgetBillingActivity activity;

    public UnenrollCallback(OldBudgetBillingActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override()
    public final void onResult(ApiResponse response) {
        OldBudgetBillingActivity activity = this.activity;
        activity.loader.dismiss();
        boolean successful = response.isSuccessful();
        BillingAnalyticsEvents events = BillingAnalyticsEvents.INSTANCE;
        if (successful) {
            Analytics.logEvent("BudgetBillUnEnrollComplete");
            EventTracker.track(events, BillingAnalyticsEvents.Event.unenroll_complete);
            activity.reloadData();
        } else {
            // The response's error is cast to ServiceError to build the message; the dialog is
            // shown under the tag "error_dialog".
            ErrorDialog.newInstance("Error", ServiceErrorMessages.getMessage(activity, (ServiceError) response.error))
                    .show(activity.getSupportFragmentManager(), "error_dialog");
            EventTracker.track(events, BillingAnalyticsEvents.Event.network_submit_error);
        }
    }
}

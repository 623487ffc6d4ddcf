/*
 * Dialog button handler that logs the cancel event, then unchecks the threshold box with
 * updatingCheckBoxes raised so the box's listener can treat the change as programmatic rather than
 * a user tap.
 */
package com.draratix.mobile.ui.more.alerts;

import android.content.DialogInterface;

import app.binding.AlertsAnalytics;
import analytics.Analytics;

import events.EventLogger;

public final class BillEnrollCancelListener implements DialogInterface.OnClickListener {

    public final AlertPreferencesActivity activity;

    public BillEnrollCancelListener(final AlertPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int whichButton) {
        Analytics.track("AlertseBillEnrollPushCancel");
        EventLogger.log(AlertsAnalytics.INSTANCE, AlertsAnalytics.Event.bill_enroll_push_cancel);
        // uncheck the threshold box
        activity.updatingCheckBoxes = true;
        activity.thresholdCheckBox.setChecked(false);
    }
}

/*
 * Dialog button handler that logs the continue event and turns the eBill alert preference off,
 * marking the presenter busy before the change is made. Unlike the enroll listener, it changes no
 * presenter flags and sends no property notifications itself.
 */
package com.draratix.mobile.ui.more.alerts;

import android.content.DialogInterface;

import app.alerts.AlertPreferencesPresenter;
import app.binding.AlertsAnalytics;
import analytics.Analytics;

import com.draratix.mobile.R;
import events.EventLogger;

public final class BillUnenrollContinueListener implements DialogInterface.OnClickListener {

    public final AlertPreferencesActivity activity;

    public BillUnenrollContinueListener(final AlertPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int whichButton) {
        Analytics.track("AlertseBillUnenrollPushContinue");
        EventLogger.log(AlertsAnalytics.INSTANCE, AlertsAnalytics.Event.bill_unenroll_push_continue);
        // turn the preference off
        ((AlertPreferencesPresenter) activity.viewModel).setBusy(true);
        ((AlertPreferencesPresenter) activity.viewModel).setPreference(activity.getString(R.string.pref_user_alerts_eBillAlert_app), false);
    }
}

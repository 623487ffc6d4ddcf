/*
 * Dialog button handler that logs the continue event, turns the eBill alert preference on in the
 * presenter, and sets mailEnabled. It then notifies properties 607 and 922; the activity's
 * listener answers 922 by re-checking whether the save button is enabled.
 */
package com.draratix.mobile.ui.more.alerts;

import android.content.DialogInterface;

import app.alerts.AlertPreferencesPresenter;
import app.binding.AlertsAnalytics;
import analytics.Analytics;

import com.draratix.mobile.R;
import events.EventLogger;

public final class BillEnrollContinueListener implements DialogInterface.OnClickListener {

    public final AlertPreferencesActivity activity;

    public BillEnrollContinueListener(final AlertPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int whichButton) {
        Analytics.track("AlertseBillEnrollPushContinue");
        EventLogger.log(AlertsAnalytics.INSTANCE, AlertsAnalytics.Event.bill_enroll_push_continue);
        ((AlertPreferencesPresenter) activity.viewModel).setPreference(activity.getString(R.string.pref_user_alerts_eBillAlert_app), true);
        AlertPreferencesPresenter presenter = (AlertPreferencesPresenter) activity.viewModel;
        presenter.mailEnabled = true;
        presenter.notifyFieldChanged(607);
        presenter.notifyFieldChanged(922);
    }
}

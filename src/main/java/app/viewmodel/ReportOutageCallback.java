/*
 * One callback object serves three screens: the constructor's host is cast to a UsageFragment in
 * onResult, to a ReportOutageActivity in onEmergencyCall and to a StopDateSelectionFragment in
 * onDateChosen. Each instance must therefore be built with the host that matches the callback it
 * is registered for, or the cast throws ClassCastException.
 */
package app.viewmodel;

import app.account.AccountViewModel;
import app.account.BaseActivity2;
import app.account.BaseFragment;
import app.account.MathUtils;
import app.billing3.Settings2;
import app.datepicker.DateChooserDialog.OnDateChosenListener;
import app.moving.StopDateViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.service.ResponseCallback;
import analytics.Analytics;
import app.text.PhoneLinks.EmergencyCallListener;

import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity;
import com.draratix.mobile.ui.more.moving.move_service.StopDateSelectionFragment;
import com.draratix.mobile.ui.outage.report.ReportOutageActivity;
import app.service.ApiResponse;

import android.content.Intent;

import usage.ScreenViewModel;
import usage.UsageFragment;

import java.io.Serializable;
import java.time.LocalDate;

public final class ReportOutageCallback implements EmergencyCallListener, ResponseCallback, OnDateChosenListener {
    public final Object host;

    public ReportOutageCallback(Object obj) {
        this.host = obj;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        // The response data is read as Settings2; when notifications is set, the maintenance
        // screen is launched with that same object as an extra and nothing else runs.
        UsageFragment fragment = ((UsageFragment) this.host);
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        Object objData = apiResponse.data;
        Settings2 settings2 = (Settings2) objData;
        if (settings2 != null && settings2.notifications) {
            Intent intentNewIntent = new Intent(fragment.getHostContext(), (Class<?>) MaintenanceActivity.class);
            int i = MaintenanceActivity.DEFAULT_VALUE;
            intentNewIntent.putExtra("com.draratix.mobile.ui.common.maintenance.MaintenanceActivity.MaintenanceResponse", (Serializable) objData);
            fragment.launchActivity(intentNewIntent);
            return;
        }

        // Otherwise, a set alerts flag raises the screen's loading flag and stops, so the account
        // refresh below runs only when neither flag is set or the data is null.
        if (settings2 != null && settings2.alerts) {
            ScreenViewModel mScreenViewModel = (ScreenViewModel) fragment.viewModel;
            mScreenViewModel.getClass();
            mScreenViewModel.loadingFlag.setValue(ScreenViewModel.properties[2], Boolean.TRUE);
            return;
        }

        ScreenViewModel mScreenViewModel2 = (ScreenViewModel) fragment.viewModel;
        mScreenViewModel2.getClass();
        mScreenViewModel2.loadingFlag.setValue(ScreenViewModel.properties[2], Boolean.FALSE);

        // The same view model is used as a ScreenViewModel above and as an AccountViewModel here,
        // so the fragment's view model must be both; refresh(true, false) starts after the loading
        // flag is lowered.
        MathUtils mAccountsViewModel = fragment.viewModel;
        Intrinsics.checkNotNullExpressionValue(mAccountsViewModel, "mViewModel");
        ((AccountViewModel) mAccountsViewModel).refresh(true, false);
    }

    @Override
    public final void onEmergencyCall(String phoneNumber) {
        int i = ReportOutageActivity.DEFAULT_VALUE;
        // Logs a different analytics event depending on whether the report screen was opened
        // without a login.
        BaseActivity2 activity = (ReportOutageActivity) this.host;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Analytics.logEvent(((ReportOutageViewModel) activity.viewModel).unauthenticated ? "ReportAnOutageUnAuthEmergencyPhone" : "ReportOutageEmergencyCall");
    }

    /**
     * Delegates to onDateChosen, so both entry points store the same date.
     */
    public final void onDateSelected(int year, int month, int day) {
        onDateChosen(year, month, day);
    }

    @Override
    public final void onDateChosen(int year, int month, int day) {
        BaseFragment fragment = (StopDateSelectionFragment) this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        StopDateViewModel stopDateViewModel = (StopDateViewModel) fragment.viewModel;
        // A missing view model drops the selection; otherwise month 0 becomes January and month 11
        // becomes December.
        if (stopDateViewModel != null) {
            // The picker reports zero-based months
            LocalDate localDateOf = LocalDate.of(year, month + 1, day);
            stopDateViewModel.setSelectedStopDate(localDateOf);
        }
    }
}

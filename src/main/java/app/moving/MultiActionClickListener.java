/*
 * Click listener whose action code picks one of three behaviours for an untyped target: 0 opens
 * the stop-date picker, 1 selects the ALLINFO release option, and any other value opens the
 * billing video URL. Target is cast per branch, so the action and target type must correspond or
 * onClick throws ClassCastException.
 */
package app.moving;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import analytics.Analytics;
import app.binding.BillingEvents;
import app.binding.MoveFlowEvents;
import app.binding.RemoteConfig;
import app.binding.StopFlowEvents;
import app.datepicker.DateChooserDialog;
import app.model.SecuritySettingsFragment;
import app.releaseinfo.StatusModel;
import app.viewmodel.ReportOutageCallback;

import com.draratix.mobile.ui.more.moving.move_service.StopDateSelectionFragment;
import com.draratix.mobile.ui.more.release_of_info.ReleaseOfInformationActivity;

import java.time.LocalDate;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        Object target = this.target;
        switch (action) {
            case 0: {
                StopDateSelectionFragment fragment = (StopDateSelectionFragment) target;
                // The same calendar event goes to the move or the stop analytics stream, depending
                // on whether the shared view model marks this as a move request.
                if (fragment.getSharedViewModel().isMoveRequest) {
                    Analytics.track(MoveFlowEvents.INSTANCE, MoveFlowEvents.Event.calendar_stop_date);
                } else {
                    Analytics.track(StopFlowEvents.INSTANCE, StopFlowEvents.Event.calendar_stop_date);
                }
                try {
                    StopDateViewModel viewModel6 = (StopDateViewModel) fragment.viewModel;
                    // The picker opens on the already selected stop date, or on today when none is
                    // set or the view model is null.
                    LocalDate date = viewModel6 == null ? null : viewModel6.getSelectedStopDate2();
                    if (date == null) {
                        date = LocalDate.now();
                    }
                    // the picker expects zero-based months
                    DateChooserDialog instance = DateChooserDialog.newInstance((y, m, d) -> new ReportOutageCallback(fragment).onDateSelected(y, m, d), date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
                    // Dates before the shared view model's minimum selectable date can't be
                    // picked.
                    instance.setMinDate(fragment.getSharedViewModel().getMinSelectableDate());
                    instance.show(fragment.getParentFragmentManager(), "date_dialog");
                    return;
                } catch (IllegalStateException ignored) {
                    return;
                }
            }
            case 1: {
                ReleaseOfInformationActivity activity = (ReleaseOfInformationActivity) target;
                // selectOption is only called when ALLINFO is not already the selected option, so
                // a repeat click changes nothing.
                if (!"ALLINFO".equals(((StatusModel) activity.viewModel).selectedOption)) {
                    ((StatusModel) activity.viewModel).selectOption("ALLINFO");
                    return;
                }
                return;
            }
            default: {
                SecuritySettingsFragment fragment5 = (SecuritySettingsFragment) target;
                RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
                // The URL is read from remote config at click time; tracking comes after
                // startActivity, so if no app can open the URL the ActivityNotFoundException skips
                // the analytics event.
                Uri uri = Uri.parse(remoteConfig.getBillingVideoURL());
                fragment5.startActivity(new Intent("android.intent.action.VIEW", uri));
                Analytics.track(BillingEvents.INSTANCE, BillingEvents.Event.billing_videos);
                return;
            }
        }
    }

}

/*
 * Handles three unrelated clicks by kind. Kind 0 reports the chosen amount from a PaymentFragment
 * and closes it, kind 1 opens a time picker sheet bounded by an EditScheduleActivity's schedule
 * windows, and any other kind opens AlertPreferencesActivity from an AppointmentDetailsFragment.
 * Each branch casts target to its own type.
 */
package app.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import appointment.AppointmentDetailsFragment;
import app.billing3.Schedule;
import app.tordalor.TimePickerSheet;
import app.galberel.ScheduleEditViewModel;
import app.galberel.ScheduleHolder;
import analytics.Analytics;

import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;
import com.draratix.mobile.ui.usage.galberel.EditScheduleActivity;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

public final class PickerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PickerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                PaymentFragment paymentFragment = (PaymentFragment) obj;
                PaymentAmountCallback paymentHandler = paymentFragment.paymentHandler;
                // Without a handler the amount is not reported, but the fragment is still
                // dismissed.
                if (paymentHandler != null) {
                    AmountViewModel viewModel = paymentFragment.getViewModel();
                    // Formats with the US currency format regardless of the device locale, e.g.
                    // 1234.5 becomes "$1,234.50".
                    String string = NumberFormat.getCurrencyInstance(Locale.US).format(viewModel.amount);
                    paymentHandler.onAmountSelected(string);
                }
                paymentFragment.dismiss();
                return;
            case 1:
                EditScheduleActivity activity = (EditScheduleActivity) obj;
                ScheduleEditViewModel viewModel2 = (ScheduleEditViewModel) activity.viewModel;
                Schedule.Window2 startWindow = viewModel2.startTime;
                Date date = null;
                // The start window sets the low limit and the override window the high limit;
                // either may be absent.
                Date lowLimit = startWindow == null ? null : startWindow.time;
                // endTime must be set, since its time is read without a null check and always
                // stored as the NOW argument.
                Date now = viewModel2.endTime.time;
                Schedule.Window2 overrideWindow = viewModel2.overrideTime;
                if (overrideWindow != null) {
                    date = overrideWindow.time;
                }
                TimePickerSheet timePickerSheet = new TimePickerSheet();
                Bundle bundle = new Bundle();
                // Limit keys are added only when a value exists, so the sheet sees absent keys
                // rather than null entries.
                if (lowLimit != null) {
                    bundle.putSerializable("com.draratix.mobile.fragment.LOW_LIMIT", lowLimit);
                }
                if (date != null) {
                    bundle.putSerializable("com.draratix.mobile.fragment.HIGH_LIMIT", date);
                }
                bundle.putSerializable("com.draratix.mobile.fragment.NOW", now);
                timePickerSheet.a0(bundle);
                // Picked times reach the schedule view model through a ScheduleHolder wrapping it.
                timePickerSheet.listener = new ScheduleHolder(viewModel2);
                timePickerSheet.show(activity.getSupportFragmentManager(), "timePicker");
                return;
            default:
                Fragment fragment = (AppointmentDetailsFragment) obj;
                Analytics.recordEvent("AlertsMainScreen");
                // Results come back to the fragment under request code 999.
                fragment.startActivityForResult(new Intent(fragment.requireActivity(), AlertPreferencesActivity.class), 999, null);
                return;
        }
    }
}

/*
 * Handles a view click according to the kind fixed at construction. Kind 0 opens a date picker
 * sheet for a NewPaymentActivity, kind 1 clicks a MaterialDatePicker's header toggle, and any
 * other kind starts AlertsActivity from a SecuritySettingsFragment. Each branch casts target to
 * the type it expects, so kind and target must be paired correctly when the listener is built.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.model.SecuritySettingsFragment;
import app.picker.DatePickerSheet;
import app.util.CalendarFactory;

import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.more.alerts.AlertsActivity;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; target must match it.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                NewPaymentActivity activity = (NewPaymentActivity) obj;
                Calendar calendar = CalendarFactory.create();
                PaymentState2 paymentState = (PaymentState2) activity.viewModel;
                Date date;
                // Falls back to the current moment when there is no view model or no scheduled
                // date, so the picker always opens on a real day.
                if (paymentState == null || (date = paymentState.scheduledDate) == null) {
                    date = new Date();
                }
                calendar.setTime(date);
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is
                // zero-based, so a scheduled date in March passes 2.
                DatePickerSheet dialog = DatePickerSheet.newInstance(activity.dateListener, calendar.get(1), calendar.get(2), calendar.get(5));
                PaymentState2 paymentState2 = (PaymentState2) activity.viewModel;
                Calendar minDate;
                if (paymentState2 != null) {
                    minDate = CalendarFactory.create();
                    // After the cutoff the earliest selectable day becomes tomorrow; adding one to
                    // field 5 rolls into the next month, so 31 January becomes 1 February.
                    if (paymentState2.isAfterCutoff()) {
                        minDate.add(5, 1);
                    }
                } else {
                    // With no view model there is no lower bound, and the null is passed on to
                    // setMinDate.
                    minDate = null;
                }
                // Both bounds are moved to the device's default time zone before the picker
                // receives them.
                if (minDate != null) {
                    minDate.setTimeZone(TimeZone.getDefault());
                }
                PaymentState2 paymentState3 = (PaymentState2) activity.viewModel;
                Calendar maxDate = null;
                if (paymentState3 != null) {
                    maxDate = paymentState3.getMaxDate();
                }
                if (maxDate != null) {
                    maxDate.setTimeZone(TimeZone.getDefault());
                }
                dialog.setMinDate(minDate);
                dialog.setMaxDate(maxDate);
                dialog.show(activity.getSupportFragmentManager(), "date_dialog");
                return;
            case 1:
                MaterialDatePicker picker = (MaterialDatePicker) obj;
                // The picker's own header toggle switches between the calendar and text input.
                picker.requireView().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
                return;
            default:
                Fragment fragment = (SecuritySettingsFragment) obj;
                // The host activity's isStormMode extra, false when absent, is copied into the
                // AlertsActivity Intent.
                fragment.startActivity(new Intent(fragment.requireContext(), AlertsActivity.class).putExtra("isStormMode", fragment.requireActivity().getIntent().getBooleanExtra("isStormMode", false)));
                return;
        }
    }
}

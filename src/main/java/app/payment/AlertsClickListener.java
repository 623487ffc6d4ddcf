/*
 * One click listener shared by three screens, with the branch chosen by kind. Kind 0 switches the
 * payment amount view model's isEnabled off. Kind 1 opens a date picker on the override screen,
 * but only when no override is scheduled. Any other kind records a screen view and opens alert
 * preferences. input must be the object type the chosen branch casts to.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import app.alerts.AlertPreferencesFragment;
import app.bill.report.CallbackAdapter;
import app.dialogs.DatePickerFragment;
import app.galberel.OverrideViewModel;
import kotlin.reflect.KProperty;
import analytics.Analytics;
import app.util.CalendarFactory;

import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;
import com.draratix.mobile.ui.usage.galberel.OverrideActivity;

import java.util.Calendar;

public final class AlertsClickListener implements View.OnClickListener {

    /**
     * Selects the branch: 0 is the payment fragment, 1 is the override activity, and any other
     * value is the alert preferences fragment.
     */
    public final int kind;
    /**
     * Stays untyped so one class can serve all three screens. Pairing a kind with the wrong object
     * throws ClassCastException on click.
     */
    public final Object input;

    public AlertsClickListener(int kind, Object src) {
        this.kind = kind;
        this.input = src;
    }

    @Override
    public final void onClick(View view) {
        Object instance;

        switch(kind) {
            case 0: {
                instance = input;
                PaymentFragment fragment = (PaymentFragment) instance;

                AmountViewModel viewModel = fragment.getViewModel();
                // The delegated property at index 3 of the view model's table is handed to the
                // delegate setter along with the new value.
                KProperty<Object> property = AmountViewModel.delegatedProperties[3];
                Boolean value = Boolean.FALSE;
                viewModel.isEnabled.setValue(property, value);
            } break;
            case 1: {
                instance = input;

                OverrideActivity activity = (OverrideActivity) instance;

                // When an override is already scheduled the click does nothing.
                if(((OverrideViewModel) activity.viewModel).scheduledOverride == null) {

                    final Calendar now = CalendarFactory.create();
                    final Calendar minDate = Calendar.getInstance();
                    final Calendar maxDate = Calendar.getInstance();

                    // Copies today's date into fresh instances. Because set(year, month, day)
                    // leaves the time fields alone, both keep the current time of day.
                    minDate.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                    // Day arithmetic rolls into the next month: today 10 March becomes 9 April
                    // after adding 30 days.
                    maxDate.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

                    // max date is 30 days after min date
                    maxDate.add(Calendar.DAY_OF_MONTH, 30);


                    // Reopens the picker on the date the view model last held. When nothing has
                    // been chosen yet, it falls back to today.
                    Calendar calendar = ((OverrideViewModel) activity.viewModel).calendar;
                    if (calendar == null) {
                        calendar = minDate;
                    }

                    DatePickerFragment datePickerDialog = DatePickerFragment.newInstance(
                            new CallbackAdapter(activity), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                                    .get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.setMinDate(minDate);
                    datePickerDialog.setMaxDate(maxDate);

                    datePickerDialog.show(activity.getSupportFragmentManager(), "selectDate");
                }
            } break;
            default: {
                instance = input;
                AlertPreferencesFragment fragment = (AlertPreferencesFragment) instance;
                // Throws NullPointerException at once when input is null, before any tracking or
                // navigation.
                fragment.getClass();

                Analytics.trackScreen("AlertsMainScreen");

                // Forwards the host activity's isStormMode extra to the preferences screen,
                // defaulting to false when it is absent.
                Intent intent = new Intent(fragment.requireActivity(), AlertPreferencesActivity.class);
                intent.putExtra("isStormMode",
                        fragment.requireActivity().getIntent().getBooleanExtra("isStormMode", false));

                // The preferences result comes back to this fragment under request code 999.
                fragment.startActivityForResult(intent, 999, null);
            } break;
        }
    }
}

package app.picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.util.CalendarFactory;

import java.util.Calendar;

/** A date picker opened on a given day, limited to [minDate, maxDate]; the choice goes to the listener. */
public class DatePickerSheet extends DialogFragment {
    public interface Listener {
        void onDateSet(int year, int month, int day);
    }

    public Listener listener;
    private Calendar minDate;
    private Calendar maxDate;

    public static DatePickerSheet newInstance(Listener listener, int year, int month, int day) {
        DatePickerSheet sheet = new DatePickerSheet();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        sheet.setArguments(args);
        sheet.listener = listener;
        return sheet;
    }

    public void setMinDate(Calendar minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            if (listener != null) listener.onDateSet(year, month, day);
        }, args.getInt("year"), args.getInt("month"), args.getInt("day"));
        if (minDate != null) dialog.getDatePicker().setMinDate(onThePhone(minDate));
        if (maxDate != null) dialog.getDatePicker().setMaxDate(onThePhone(maxDate));
        return dialog;
    }

    /** The utility's day of bound as the picker takes it (millis it reads in the phone's zone): that day on the phone's calendar. */
    private static long onThePhone(Calendar bound) {
        Calendar utility = CalendarFactory.getCalendar();
        utility.setTimeInMillis(bound.getTimeInMillis());
        Calendar phone = Calendar.getInstance();
        phone.set(utility.get(Calendar.YEAR), utility.get(Calendar.MONTH), utility.get(Calendar.DAY_OF_MONTH));
        return phone.getTimeInMillis();
    }
}

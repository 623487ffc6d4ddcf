package app.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import java.util.Calendar;

/** A date picker dialog: opens on the given day, refuses days before the minimum date, reports the chosen day. */
public class DateChooserDialog extends DialogFragment {

    /** Receives the chosen day; month is zero-based like the picker's. */
    public interface OnDateChosenListener {
        void onDateChosen(int year, int month, int day);
    }

    /** Not kept by a rotation (the dialog keeps the date and limits): each host sets it again on the restored picker. */
    public OnDateChosenListener listener;
    private int year, month, day;
    private Calendar minDate;
    private Calendar[] selectableDays;

    public static DateChooserDialog newInstance(OnDateChosenListener listener, int year, int month, int day) {
        DateChooserDialog dialog = new DateChooserDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    public void setMinDate(Calendar minDate) {
        this.minDate = minDate;
    }

    /** Only days from the first to the last of these can be chosen (null or empty: any day). */
    public void setSelectableDays(Calendar[] days) {
        this.selectableDays = days;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, y, m, d) -> {
            if (listener != null) listener.onDateChosen(y, m, d);
        }, year, month, day);
        if (minDate != null) dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        if (selectableDays != null && selectableDays.length > 0) {
            if (minDate == null || selectableDays[0].after(minDate)) dialog.getDatePicker().setMinDate(selectableDays[0].getTimeInMillis());
            dialog.getDatePicker().setMaxDate(selectableDays[selectableDays.length - 1].getTimeInMillis());
        }
        return dialog;
    }
}

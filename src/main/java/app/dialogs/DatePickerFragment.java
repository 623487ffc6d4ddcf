package app.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;

/** A date picker dialog; the chosen date goes to its listener (month 0-11). */
public class DatePickerFragment extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(int year, int month, int day);
    }

    /** Not kept by a rotation (the dialog keeps the date and limits): each host sets it again on the restored picker. */
    public OnDateSetListener listener;
    public final Calendar calendar = Calendar.getInstance();
    /** The dialog shown, under its R8 name. */
    public Dialog o0;
    private Calendar minDate, maxDate;

    public static DatePickerFragment newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.listener = listener;
        fragment.calendar.set(year, month, day);
        return fragment;
    }

    /** The same picker for a listener of the date chooser dialog. */
    public static DatePickerFragment newInstance(app.datepicker.DateChooserDialog.OnDateChosenListener listener, int year, int month, int day) {
        return newInstance((OnDateSetListener) listener::onDateChosen, year, month, day);
    }

    public void setMinDate(Calendar date) { minDate = date; }
    public void setMaxDate(Calendar date) { maxDate = date; }

    /** Applies a picker setting: a Calendar or Long is taken as the earliest selectable date. */
    public void configure(Object config) {
        if (config instanceof Calendar) minDate = (Calendar) config;
        else if (config instanceof Long) { minDate = Calendar.getInstance(); minDate.setTimeInMillis((Long) config); }
    }

    public void playFeedback() {
        View view = o0 != null && o0.getWindow() != null ? o0.getWindow().getDecorView() : null;
        if (view != null) view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /** dismiss under its R8 name. */
    public void i0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) dismissAllowingStateLoss(); else dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            calendar.set(year, month, day);
            if (listener != null) listener.onDateSet(year, month, day);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        if (maxDate != null) dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        o0 = dialog;
        return dialog;
    }
}

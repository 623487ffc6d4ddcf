package app.tordalor;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.galberel.ScheduleHolder;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a time of day for a schedule window. Arguments: NOW (the starting time) and the optional
 * LOW_LIMIT / HIGH_LIMIT bounds; the chosen time, kept within them, goes to the holder's end time.
 */
public class TimePickerSheet extends DialogFragment {
    public ScheduleHolder listener;

    /** setArguments under its R8 name. */
    public void a0(Bundle args) { setArguments(args); }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        Calendar now = Calendar.getInstance();
        Date start = (Date) args.getSerializable("com.draratix.mobile.fragment.NOW");
        if (start != null) now.setTime(start);
        return new TimePickerDialog(requireContext(), (picker, hour, minute) -> {
            Calendar chosen = (Calendar) now.clone();
            chosen.set(Calendar.HOUR_OF_DAY, hour);
            chosen.set(Calendar.MINUTE, minute);
            Date time = chosen.getTime();
            Date low = (Date) args.getSerializable("com.draratix.mobile.fragment.LOW_LIMIT");
            Date high = (Date) args.getSerializable("com.draratix.mobile.fragment.HIGH_LIMIT");
            if (low != null && time.before(low)) time = low;
            if (high != null && time.after(high)) time = high;
            if (listener != null && listener.viewModel.endTime != null) {
                listener.viewModel.endTime.time = time;
                listener.viewModel.notifyFieldChanged(650);
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
    }
}

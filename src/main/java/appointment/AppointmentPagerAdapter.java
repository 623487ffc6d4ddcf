/*
 * Feeds the appointment pager with one AppointmentDetailsFragment per record in appointments, and
 * titles each page by the record's start date.
 */
package appointment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.binding.DateFormatType;
import app.billing3.AppointmentRecord;

import java.util.List;

public final class AppointmentPagerAdapter extends FragmentStatePagerAdapter {
    public List<AppointmentRecord> appointments;

    public AppointmentPagerAdapter(FragmentManager childFragmentManager) {
        super(childFragmentManager);
    }

    @Override
    public final int getCount() {
        // appointments must be assigned before the pager asks for a count; the list length is the
        // page count.
        return this.appointments.size();
    }

    /** One details page per appointment, handed its record as AppointmentDetailsFragment reads it. */
    @Override
    public final Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putParcelable("com.draratix.mobile.ui.more.appointment.AppointmentDetailsFragment.APPOINTMENT", this.appointments.get(position));
        AppointmentDetailsFragment details = new AppointmentDetailsFragment();
        details.setArguments(args);
        return details;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Records without a start date get the fixed title "Appointment" instead of a formatted
        // date.
        if (this.appointments.get(position).startDate == null) {
            return "Appointment";
        }
        return DateFormatType.MON_SPACE_DAY.formatWithOrdinalSuffix(this.appointments.get(position).startDate);
    }
}

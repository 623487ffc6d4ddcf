package app.billing3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * One service appointment of the account, as the appointment screens show it. status is 0 (none),
 * 67 (confirmed), 136 (on our way), 206 (in progress) or 270 (complete).
 */
public class AppointmentRecord implements Parcelable {

    /** The appointment's window; the hours are on the 12-hour clock of Calendar.HOUR. */
    public enum TimeSlot {
        AM(8, 12), PM(12, 5), EYY_ITS_SATURDAY_NIGHT(12, 3), ANYTIME(8, 5);

        public final int startHour;
        public final int endHour;

        TimeSlot(int startHour, int endHour) {
            this.startHour = startHour;
            this.endHour = endHour;
        }
    }

    public String id;
    public Date startDate;
    public Date stopDate;
    public Date createDate;
    public TimeSlot timeSlot = TimeSlot.ANYTIME;
    public int status;

    public AppointmentRecord() {
    }

    public int getStartHour() {
        return timeSlot.startHour;
    }

    public int getEndHour() {
        return timeSlot.endHour;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(startDate == null ? -1 : startDate.getTime());
        dest.writeLong(stopDate == null ? -1 : stopDate.getTime());
        dest.writeLong(createDate == null ? -1 : createDate.getTime());
        dest.writeString(timeSlot.name());
        dest.writeInt(status);
    }

    private static Date date(long time) {
        return time == -1 ? null : new Date(time);
    }

    public static final Creator<AppointmentRecord> CREATOR = new Creator<AppointmentRecord>() {
        @Override
        public AppointmentRecord createFromParcel(Parcel in) {
            AppointmentRecord r = new AppointmentRecord();
            r.id = in.readString();
            r.startDate = date(in.readLong());
            r.stopDate = date(in.readLong());
            r.createDate = date(in.readLong());
            r.timeSlot = TimeSlot.valueOf(in.readString());
            r.status = in.readInt();
            return r;
        }

        @Override
        public AppointmentRecord[] newArray(int size) {
            return new AppointmentRecord[size];
        }
    };
}

/*
 * Keeps four daily time windows. The getters and setters name them by routine: morning is wake,
 * afternoon is leave, evening is return and overnight is sleep. Each Window2 holds a start hour
 * and minute plus a Date.
 */
package app.billing3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Schedule {
    public Window2 morning;
    public Window2 afternoon;
    public Window2 evening;
    public Window2 overnight;

    /**
     * The accessors read and write the fields directly, so setting the wake period replaces
     * morning.
     */
    public Window2 getWakePeriod() { return morning; }
    public void setWakePeriod(Window2 value) { morning = value; }
    public Window2 getLeavePeriod() { return afternoon; }
    public void setLeavePeriod(Window2 value) { afternoon = value; }
    public Window2 getReturnPeriod() { return evening; }
    public void setReturnPeriod(Window2 value) { evening = value; }
    public Window2 getSleepPeriod() { return overnight; }
    public void setSleepPeriod(Window2 value) { overnight = value; }

    public static final class Window2 {
        public int startHour;
        public int startMinute;
        public Date time;

        static {
            new SimpleDateFormat("HH:mm", Locale.US);
        }
    }
}

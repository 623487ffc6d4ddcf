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
     * Time window given by start hour and minute, plus a Date value.
     */
    public static final class Window2 {
        public int startHour;
        public int startMinute;
        public Date time;

        static {
            // Builds a formatter and discards it, so this block has no lasting effect.
            new SimpleDateFormat("HH:mm", Locale.US);
        }
    }
}

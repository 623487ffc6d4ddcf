package app.util;

import app.config.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class CalendarFactory {

    /**
     * Returns a {@link Calendar} fixed to the business timezone for the current environment:
     * America/Chicago when the environment has ordinal 1, America/New_York otherwise.
     */
    public static Calendar getCalendar() {
        // Ordinal 1 selects Chicago and every other ordinal falls to New York, so reordering the
        // environment constants changes the zone.
        TimeZone tz = AppConfig.environment.ordinal() != 1
                ? TimeZone.getTimeZone("America/New_York")
                : TimeZone.getTimeZone("America/Chicago");

        return Calendar.getInstance(tz);
    }

    /** A calendar for now in the business timezone; create and newCalendar are getCalendar. */
    public static Calendar forTimeZone(String zone) { return Calendar.getInstance(java.util.TimeZone.getTimeZone(zone)); }
    public static Calendar create(String zone) { return forTimeZone(zone); }

    public static Calendar create() {
        return getCalendar();
    }

    public static Calendar newCalendar() {
        return getCalendar();
    }

    public static Calendar getInstance() { return getCalendar(); }
    public static Calendar get() { return getCalendar(); }

    /** date in the business timezone, for a java.time formatter. */
    public static java.time.ZonedDateTime create(Date date) { return date.toInstant().atZone(getCalendar().getTimeZone().toZoneId()); }

    /** The calendar day of date in the business timezone. */
    public static java.time.LocalDate toDateValue(Date date) { return create(date).toLocalDate(); }

    /**
     * Returns a new {@link SimpleDateFormat} with the given pattern, configured for the
     * business timezone for the current environment.
     *
     * @param pattern a valid {@link SimpleDateFormat} pattern string (e.g. {@code "MM/yyyy"})
     */
    public static SimpleDateFormat getDateFormat(String pattern) { return createDateFormat(pattern); }
    public static SimpleDateFormat createFormat(String pattern) { return createDateFormat(pattern); }

    public static SimpleDateFormat createDateFormat(String pattern) {
        // A new formatter is built on every call, so each caller holds its own SimpleDateFormat,
        // whose parse and format state is mutable.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        TimeZone tz = AppConfig.environment.ordinal() != 1
                ? TimeZone.getTimeZone("America/New_York")
                : TimeZone.getTimeZone("America/Chicago");
        sdf.setTimeZone(tz);
        return sdf;
    }

    /**
     * Rounds {@code date} up to the next full hour when its minutes component is 30 or
     * greater, zeroing minutes, seconds and milliseconds. Otherwise the date is returned
     * unchanged. Uses the device's default timezone.
     *
     * @param date the date to round
     * @return the rounded date
     */
    public static Date roundToNearestHour(Date date) {
        // This uses the device zone, not getCalendar(). For example, 10:45:12.300 becomes
        // 11:00:00.000, while 10:29:59 comes back with its seconds kept.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if (cal.get(Calendar.MINUTE) >= 30) {
            cal.add(Calendar.HOUR_OF_DAY, 1);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
        }
        return cal.getTime();
    }

    // "yyyy-MM-dd" formatter anchored to GMT.
    public static final SimpleDateFormat UTC_DATE_FORMAT;
    /** The bill date as the bill download takes it. */
    public static final SimpleDateFormat dateFormat = createDateFormat("yyyy-MM-dd");

    static {
        // This one shared instance keeps mutable state, so it must not be used from several
        // threads at once.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        UTC_DATE_FORMAT = sdf;
    }
}

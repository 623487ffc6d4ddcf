/*
 * Shared formatters: a date format built by CalendarFactory from the pattern M/dd/yyyy, and a
 * US-locale currency format.
 */
package app.billing3;

import app.util.CalendarFactory;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class Formats {
    public static final SimpleDateFormat dateFormat = CalendarFactory.createDateFormat("M/dd/yyyy");
    public static final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
}

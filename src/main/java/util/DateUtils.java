package util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Shared date formats of the home screen binding. */
public final class DateUtils {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    private DateUtils() {}
}

package dates;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The date format the home cards show dates in. */
public final class DateUtil {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
}

package app.format

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Time formats of the outage screens, in the utility's time zone (a string resource). */
object TextFormatter {
    @JvmStatic fun format(timeZone: String): DateFormat =
        SimpleDateFormat("h:mm a", Locale.US).apply { this.timeZone = TimeZone.getTimeZone(timeZone) }
}

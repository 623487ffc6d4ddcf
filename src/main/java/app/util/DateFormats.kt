package app.util

import app.config.AppConfig
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object DateFormats {
    val OUTAGE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, h:mm a")
    val isoDate: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val slashDate: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    @JvmField val SHORT_DATE: DateTimeFormatter = slashDate
    val usDate: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
    @JvmField val longDayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE, MMMM d")
    val longDate: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy")
    val weekdayLongDate: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy")

    // The pattern depends on which brand is configured; no brand gives an empty pattern.
    val timeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(
            when (AppConfig.environment?.ordinal) {
                // An empty pattern is valid and formats every time as an empty string.
                null -> ""
                // Ordinal 1 pads the hour to two digits, giving "03:05 PM on 7/04/2024".
                1 -> "hh:mm a 'on' M/dd/yyyy"
                2 -> "h:mm a 'on' M/dd/yyyy"
                else -> "MM/dd/yyyy hh:mm a"
            },
        )

    // Every brand uses the same zone, but a brand must be configured.
    fun zoneId(): ZoneId {
        // Throws NullPointerException when no environment is configured, before any zone is
        // returned.
        AppConfig.environment!!
        return ZoneId.of("America/New_York")
    }

    /** The operating company's time zone, in which the service's dates are given. */
    val opcoZone: ZoneId get() = zoneId()
}

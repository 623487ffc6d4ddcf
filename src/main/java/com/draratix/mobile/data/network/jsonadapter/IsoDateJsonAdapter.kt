/*
 * Converts JSON strings to Date, LocalDate, LocalDateTime and ZonedDateTime for Moshi, and formats
 * those types back to strings. Each reader tries a fixed list of formats in order and returns null
 * when none fits. The three SimpleDateFormat fields are shared mutable parsers, which is why the
 * Date methods are @Synchronized; the java.time formatters are immutable.
 */
package com.draratix.mobile.data.network.jsonadapter

import app.util.CalendarFactory
import app.util.DateFormats
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

class IsoDateJsonAdapter {
    val offsetDateTimeFormat: SimpleDateFormat = CalendarFactory.createDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    val dateTimeFormat: SimpleDateFormat = CalendarFactory.createDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    val dateFormat: SimpleDateFormat = CalendarFactory.createDateFormat("yyyy-MM-dd")

    @FromJson
    @Synchronized
    fun dateFromJson(s: String?): Date? =
        try {
            // Order matters here. DateFormat.parse stops at the end of its pattern without needing
            // the whole string, so trying yyyy-MM-dd first would silently drop the time from full
            // timestamps.
            offsetDateTimeFormat.parse(s)
        } catch (e: Exception) {
            try {
                dateTimeFormat.parse(s)
            } catch (e: Exception) {
                try {
                    dateFormat.parse(s)
                } catch (e: Exception) {
                    // A null input also ends here, because each parse call throws on null.
                    null
                }
            }
        }

    @ToJson
    @Synchronized
    fun dateToJson(d: Date?): String = offsetDateTimeFormat.format(d)

    @FromJson
    fun localDateFromJson(s: String?): LocalDate? =
        try {
            LocalDate.parse(s, DateTimeFormatter.ISO_LOCAL_DATE)
        } catch (e: Exception) {
            try {
                // A date-time string parsed this way keeps only its date part. MM/dd/yyyy is the
                // last fallback.
                LocalDate.parse(s, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            } catch (e: Exception) {
                try {
                    LocalDate.parse(s, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                } catch (e: Exception) {
                    try {
                        LocalDate.parse(s, DateTimeFormatter.ofPattern("MM/dd/yyyy"))
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }

    @FromJson
    fun localDateTimeFromJson(s: String?): LocalDateTime? =
        try {
            LocalDateTime.parse(s, DateTimeFormatter.ISO_LOCAL_DATE)
        } catch (e: Exception) {
            try {
                LocalDateTime.parse(s, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            } catch (e: Exception) {
                try {
                    // For an offset string, the local clock time is kept and the offset is
                    // discarded.
                    LocalDateTime.parse(s, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                } catch (e: Exception) {
                    null
                }
            }
        }

    @ToJson
    fun localDateTimeToJson(time: LocalDateTime?): String = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(time)

    @ToJson
    fun localDateToJson(date: LocalDate?): String = DateTimeFormatter.ISO_LOCAL_DATE.format(date)

    @FromJson
    fun zonedDateTimeFromJson(s: String?): ZonedDateTime? =
        try {
            ZonedDateTime.parse(s, DateTimeFormatter.ISO_ZONED_DATE_TIME)
        } catch (e: Exception) {
            // Strings without a zone are read as local date-times and placed in the zone returned
            // by DateFormats.zoneId().
            localDateTimeFromJson(s)?.atZone(DateFormats.zoneId())
        }

    @ToJson
    fun zonedDateTimeToJson(time: ZonedDateTime?): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time)
}

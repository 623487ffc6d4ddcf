/*
 * Moshi adapter that turns JSON strings into Date or LocalDate by trying several patterns in turn,
 * yielding null when none fits, and writes each type back in one fixed form. The methods are
 * synchronized, so the three formatter fields are used by one thread at a time.
 */
package com.draratix.mobile.service

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.util.CalendarFactory
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date

class IsoDateJsonAdapter {

    val dateTimeOffsetFormat = CalendarFactory.createDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

    val dateTimeFormat = CalendarFactory.createDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    val dateFormat = CalendarFactory.createDateFormat("yyyy-MM-dd")

    @Synchronized
    @FromJson
    fun dateFromJson(date: String?): Date? {
        // The most specific pattern is tried first: a string with an offset matches the first, one
        // without the offset matches the second, and a bare date matches only the third.
        return try {
            dateTimeOffsetFormat.parse(date)
        } catch (e: Exception) {
            try {
                dateTimeFormat.parse(date)
            } catch (e: Exception) {
                try {
                    dateFormat.parse(date)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    @ToJson
    @Synchronized
    fun dateToJson(date: Date?): String =
        dateTimeOffsetFormat.format(date)

    @Synchronized
    @FromJson
    fun localDateFromJson(date: String?): LocalDate? {
        // Date-time inputs keep only their date part. A null input throws in each parse and ends
        // as null.
        return try {
            LocalDate.parse(date, DateTimeFormatter.ISO_LOCAL_DATE)
        } catch (e: Exception) {
            try {
                LocalDate.parse(date, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            } catch (e: Exception) {
                try {
                    LocalDate.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                } catch (e: Exception) {
                    try {
                        LocalDate.parse(date, DateTimeFormatter.ofPattern("MM/dd/yyyy"))
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }
    }

    @ToJson
    @Synchronized
    fun dateToJson(date: LocalDate?): String =
        DateTimeFormatter.ISO_LOCAL_DATE.format(date)

}

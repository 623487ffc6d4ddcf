/*
 * Models a schedule of four periods: wake, leave, return and sleep. Each period has optional
 * cooling and heating temperatures and a start time kept as a string, and isDefaults is optional.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalbeRelScheduleEntity(
    @Json(name = "isDefaults")
    val isDefaults: Boolean?,
    @Json(name = "wake")
    val wakePeriod: Period,
    @Json(name = "leave")
    val leavePeriod: Period,
    @Json(name = "return")
    val returnPeriod: Period,
    @Json(name = "sleep")
    val sleepPeriod: Period,
) {
    @JsonClass(generateAdapter = true)
    data class Period(
        @Json(name = "coolTemp")
        val coolTemp: Int?,
        @Json(name = "heatTemp")
        val heatTemp: Int?,
        @Json(name = "startTime")
        val startTime: String?,
    )
}

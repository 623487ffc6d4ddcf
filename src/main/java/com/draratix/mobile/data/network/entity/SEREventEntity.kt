/*
 * Holds one event's start and end dates plus baselineKWH, actualKWH, savingDollar and savingKWH.
 * Keys missing from the JSON give null dates and 0.0 numbers, while a null number fails in the
 * adapter.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SEREventEntity(
    @Json(name = "eventStart") val eventStart: Date? = null,
    @Json(name = "eventEnd") val eventEnd: Date? = null,
    @Json(name = "baselineKWH") val baselineKWH: Double = 0.0,
    @Json(name = "actualKWH") val actualKWH: Double = 0.0,
    @Json(name = "savingDollar") val savingDollar: Double = 0.0,
    @Json(name = "savingKWH") val savingKWH: Double = 0.0
)

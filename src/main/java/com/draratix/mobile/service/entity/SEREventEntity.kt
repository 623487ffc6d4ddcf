package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * All properties have defaults, so an empty JSON object yields null dates and zero amounts.
 */
@JsonClass(generateAdapter = true)
data class SEREventEntity(
    /**
     * Start of the energy savings event
     */
    @Json(name = "eventStart") val eventStart: Date? = null,

    /**
     * End of the energy savings event
     */
    @Json(name = "eventEnd") val eventEnd: Date? = null,

    /**
     * Baseline kilowatt usage for the event time
     */
    @Json(name = "baselineKWH") val baselineKWH: Double = 0.0,

    /**
     * Actual kilowatt usage during the event time
     */
    @Json(name = "actualKWH") val actualKWH: Double = 0.0,

    /**
     * Dollar amount that the user saved in the event
     */
    @Json(name = "savingDollar") val savingDollar: Double = 0.0,

    /**
     * Kilowatt amount that the user saved during the event
     */
    @Json(name = "savingKWH") val savingKWH: Double = 0.0,
)

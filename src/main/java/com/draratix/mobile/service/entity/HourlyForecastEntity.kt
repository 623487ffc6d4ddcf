/*
 * Describes the hourly forecast JSON, which is a properties object holding a list of periods, and
 * Moshi maps it by the names in the @Json annotations.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HourlyForecastEntity(
    @Json(
        name = "properties",
    )
    val properties: HourlyForecastEntity.Properties,
) {
    /**
     * periods has no default, so the key must be present to build Properties.
     */
    @JsonClass(generateAdapter = true)
    data class Properties(
        @Json(
            name = "periods",
        )
        val periods: List<HourlyForecastEntity.Properties.Period>,
    ) {
        /**
         * number is the only Period field without a default, so every JSON period must carry it,
         * while the other four fields fall back to their declared defaults.
         */
        @JsonClass(generateAdapter = true)
        data class Period(
            @Json(
                name = "number",
            )
            val number: Int,
            @Json(
                name = "temperature",
            )
            val temperature: Double = 0.0,
            @Json(
                name = "shortForecast",
            )
            val shortForecast: String = "",
            @Json(
                name = "isDaytime",
            )
            val isDaytime: Boolean = true,
            @Json(
                name = "icon",
            )
            val icon: String? = "",
        )
    }
}

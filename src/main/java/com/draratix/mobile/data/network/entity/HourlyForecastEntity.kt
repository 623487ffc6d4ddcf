/*
 * Describes the shape of an hourly-forecast response: an object whose "properties" holds a
 * "periods" list, where each period requires only "number".
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HourlyForecastEntity(
    @Json(name = "properties") val properties: Properties,
    ) {
    @JsonClass(generateAdapter = true)
    data class Properties(
        @Json(name = "periods") val periods: List<Period>,
        ) {
        /**
         * These defaults apply when a key is absent from the JSON; icon is the only field that may
         * also be null.
         */
        @JsonClass(generateAdapter = true)
        data class Period(
            @Json(name = "number") val number: Int,
            @Json(name = "temperature") val temperature: Double = 0.0,
            @Json(name = "shortForecast") val shortForecast: String = "",
            @Json(name = "isDaytime") val isDaytime: Boolean = true,
            @Json(name = "icon") val icon: String? = "",
            )
        }
    }

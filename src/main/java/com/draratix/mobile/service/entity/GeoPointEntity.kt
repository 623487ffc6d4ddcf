/*
 * Holds a point record from JSON whose id, type and properties have no defaults, so each must be
 * present when parsing. Its nested Properties fields all have defaults, so an absent key there
 * leaves null, an empty string or zero instead.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoPointEntity(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "properties")
    val properties: Properties
) {
    @JsonClass(generateAdapter = true)
    data class Properties(
        @Json(name = "@id")
        val id: String? = null,
        @Json(name = "@type")
        val type: String? = null,
        @Json(name = "gridId")
        val gridId: String = "",
        @Json(name = "gridX")
        val gridX: Int = 0,
        @Json(name = "gridY")
        val gridY: Int = 0,
        @Json(name = "cwa")
        val cwa: String? = null,
        @Json(name = "radarStation")
        val radarStation: String? = null,
        @Json(name = "forecast")
        val forecast: String? = null,
        @Json(name = "forecastHourly")
        val forecastHourly: String? = null
    )
}

/*
 * Describes a JSON point record made of an id, a type and a nested properties object. Moshi binds
 * each field to the key named in its @Json annotation.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoPointEntity(
    @param:Json(name = "id") val id: String,
    @param:Json(name = "type") val type: String,
    @param:Json(name = "properties") val properties: Properties
) {
    @JsonClass(generateAdapter = true)
    data class Properties(
        @param:Json(name = "@id") val id: String? = null,
        @param:Json(name = "@type") val type: String? = null,
        @param:Json(name = "gridId") val gridId: String = "",
        @param:Json(name = "gridX") val gridX: Int = 0,
        @param:Json(name = "gridY") val gridY: Int = 0,
        @param:Json(name = "cwa") val cwa: String? = null,
        @param:Json(name = "radarStation") val radarStation: String? = null,
        @param:Json(name = "forecast") val forecast: String? = null,
        @param:Json(name = "forecastHourly") val forecastHourly: String? = null
    )
}

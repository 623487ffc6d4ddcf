/*
 * Describes the maintenance JSON payload: six boolean flags and a message at the top level, plus a
 * nested object under "android" that carries the same seven fields. Every property has a default,
 * so a missing key becomes false, an empty string or a default Android instance.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceEntity(
    @Json(name = "all")
    val all: Boolean = false,
    @Json(name = "bill")
    val bill: Boolean = false,
    @Json(name = "home")
    val home: Boolean = false,
    @Json(name = "outage")
    val outage: Boolean = false,
    @Json(name = "usage")
    val usage: Boolean = false,
    @Json(name = "storm")
    val storm: Boolean = false,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "android")
    val android: Android = Android()
) {
    /**
     * Uses the same keys as the outer object. Its own defaults apply when the "android" object
     * leaves any of them out.
     */
    @JsonClass(generateAdapter = true)
    data class Android(
        @Json(name = "all")
        val all: Boolean = false,
        @Json(name = "bill")
        val bill: Boolean = false,
        @Json(name = "home")
        val home: Boolean = false,
        @Json(name = "outage")
        val outage: Boolean = false,
        @Json(name = "usage")
        val usage: Boolean = false,
        @Json(name = "storm")
        val storm: Boolean = false,
        @Json(name = "message")
        val message: String = ""
    )
}

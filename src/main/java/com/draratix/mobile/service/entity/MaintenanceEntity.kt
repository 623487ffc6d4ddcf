/*
 * Describes maintenance status for each app section plus a message, with a nested Android block
 * carrying the same fields. Every property has a default, so when a key is absent Moshi fills in
 * false, an empty string or an empty Android block.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceEntity(
        @Json(name = "all") val all: Boolean = false,
        @Json(name = "bill") val bill: Boolean = false,
        @Json(name = "home") val home: Boolean = false,
        @Json(name = "outage") val outage: Boolean = false,
        @Json(name = "usage") val usage: Boolean = false,
        @Json(name = "storm") val storm: Boolean = false,
        @Json(name = "message") val message: String = "",
        @Json(name = "android") val android: Android = Android()
) {

    /**
     * Same fields as the outer level, but decoded by its own adapter; each of its properties also
     * has a default, so an empty JSON object yields an all-false block.
     */
    @JsonClass(generateAdapter = true)
    data class Android(
            @Json(name = "all") val all: Boolean = false,
            @Json(name = "bill") val bill: Boolean = false,
            @Json(name = "home") val home: Boolean = false,
            @Json(name = "outage") val outage: Boolean = false,
            @Json(name = "usage") val usage: Boolean = false,
            @Json(name = "storm") val storm: Boolean = false,
            @Json(name = "message") val message: String = ""
    )
}

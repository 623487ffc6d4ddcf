/*
 * Describes an override record mapped to JSON. It has a required device, identified by program
 * name and serial number, plus an optional status and optional created, start and stop timestamps.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class GalbeRelOverrideEntity(
    @Json(name = "device")
    val device: Device,
    @Json(name = "status")
    val status: String?,
    @Json(name = "created")
    val created: Date?,
    @Json(name = "start")
    val start: Date?,
    @Json(name = "stop")
    val stop: Date?,
) {
    @JsonClass(generateAdapter = true)
    data class Device(
        @Json(name = "programName")
        val programName: String,
        @Json(name = "serialNumber")
        val serialNumber: String,
    )
}

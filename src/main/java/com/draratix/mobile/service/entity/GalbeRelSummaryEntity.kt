/*
 * Models a summary response as a list of devices and a list of programs. Moshi-generated adapters
 * bind each property to its JSON key through @Json.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class GalbeRelSummaryEntity(
    @Json(name = "devices") val devices: List<Device>,
    @Json(name = "programs") val programs: List<Program>
) {
    /**
     * deviceId is read from the JSON key "serialNumber". All four fields are non-null, so each key
     * must be present.
     */
    @JsonClass(generateAdapter = true)
    data class Device(
        @Json(name = "serialNumber") val deviceId: String,
        // Programs are kept as plain strings.
        @Json(name = "programs") val programArray: List<String>,
        @Json(name = "name") val name: String,
        @Json(name = "type") val type: String
    )

    /**
     * startDate is a java.util.Date, so the Moshi instance needs an adapter for Date registered;
     * Moshi has no built-in one.
     */
    @JsonClass(generateAdapter = true)
    data class Program (
        @Json(name = "name") val name: String,
        @Json(name = "displayName") val displayName: String,
        @Json(name = "status") val status: String,
        @Json(name = "deviceStatusDesc") val deviceStatusDesc: String,
        @Json(name = "startDate") val startDate: Date
    )
}

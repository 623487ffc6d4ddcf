/*
 * Holds settings read from JSON. @JsonClass has Moshi use a generated adapter, @Json binds each
 * property to its key, and isDefaults alone is nullable.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalbeRelSettingsEntity(
    @Json(name = "temp") val temp: String,
    @Json(name = "mode") val mode: String,
    @Json(name = "fan") val fan: String,
    @Json(name = "hold") val hold: Boolean,
    @Json(name = "isDefaults") val isDefaults: Boolean?
)

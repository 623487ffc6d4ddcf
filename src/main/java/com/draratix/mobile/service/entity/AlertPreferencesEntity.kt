/*
 * Describes a list of per-program alert settings for Moshi. Absent keys fall back to constructor
 * defaults: an empty list, type "push", no day or threshold value, and active.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertPreferencesEntity(
    @field:Json(name = "alertPreferences")
    val alertPreferences: List<AlertPreference> = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class AlertPreference(
        @field:Json(name = "programName")
        val programName: String,

        @field:Json(name = "type")
        val type: String = "push",

        @field:Json(name = "daysPrior")
        val daysPrior: Int? = null,

        @field:Json(name = "alertThreshold")
        val alertThreshold: Int? = null,

        @field:Json(name = "isActive")
        val isActive: Boolean = true
    )
}

/*
 * Carries a meter's ID, type and residential flag. No property is nullable or has a default, so
 * Moshi needs every key present when decoding.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeterInfo(
        @Json(name = "meterID") val meterID: String,
        @Json(name = "meterType") val meterType: String,
        @Json(name = "isResidential") val isResidential: Boolean
)

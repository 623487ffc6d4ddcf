/*
 * Carries an optional meterPing flag; an absent key gives false, but an explicit null stays null.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeterPingPrecheckEntity(
    @Json(name = "meterPing")
    val meterPing: Boolean? = false
)

/*
 * Declares the JSON shape of a meter ping: an optional meterInfo object holding three boolean
 * check results and a voltageReads string, each with a default that applies when its key is
 * absent.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeterPingEntity(
    @Json(name = "meterInfo")
    val meterInfoEntity: MeterInfoEntity? = MeterInfoEntity()
) {
    @JsonClass(generateAdapter = true)
    data class MeterInfoEntity(
        @Json(name = "pingResult")
        val isPowerResult: Boolean = false,
        @Json(name = "voltageResult")
        val isVoltageResult: Boolean = false,
        @Json(name = "preCheckSuccess")
        val isPreCheckSuccess: Boolean = false,
        @Json(name = "voltageReads")
        val voltageReads: String? = ""
    )
}

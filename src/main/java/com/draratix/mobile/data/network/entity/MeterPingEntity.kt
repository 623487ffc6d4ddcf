/*
 * Models a meter ping response: one optional "meterInfo" object holding three boolean results and
 * a voltage reading string. The JSON key "pingResult" fills isPowerResult.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "meterInfo" key yields an empty MeterInfoEntity, while an explicit null is kept as
 * null.
 */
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

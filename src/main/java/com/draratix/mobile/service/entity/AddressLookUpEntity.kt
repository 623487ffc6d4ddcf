/*
 * Holds one address lookup result as an immutable data class that Moshi reads and writes through
 * its own JsonAdapter, with each property bound to the JSON key named in its annotation.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and has no default, so the adapter requires each key.
 */
@JsonClass(generateAdapter = true)
data class AddressLookUpEntity(
    @field:Json(name = "Address") val Address: String,
    @field:Json(name = "City") val City: String,
    @field:Json(name = "CompressedAddress") val CompressedAddress: String,
    @field:Json(name = "IsMeterEnergized") val IsMeterEnergized: Boolean,
    @field:Json(name = "PremiseID") val PremiseID: String,
    @field:Json(name = "State") val State: String,
    @field:Json(name = "ZipCode") val ZipCode: String,
    @field:Json(name = "meterInfo") val meterInfo: List<MeterInfo>
)

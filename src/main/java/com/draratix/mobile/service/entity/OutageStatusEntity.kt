/*
 * Holds an account's outage status decoded from JSON, with Moshi generating an adapter that maps
 * each key named in the field annotations onto the renamed Kotlin property.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * When a key is missing, the Boolean flags fall back to false and status falls back to an empty
 * string. Nullable properties without a default become null. Decoding ETR needs a Date adapter
 * registered on the Moshi instance, because Moshi has no built-in one.
 */
@JsonClass(generateAdapter = true)
data class OutageStatusEntity(
    @field:Json(name = "accountNumber") val accountNumber: String?,
    @field:Json(name = "maskedAccountNumber") val maskedAccountNumber: String?,
    @field:Json(name = "contactHomeNumber")
    val homeContactNumber: String?,
    @field:Json(name = "auid") val auid: String?,
    @field:Json(name = "flagGasOnly") val isGasOnly: Boolean = false,
    @field:Json(name = "address") val address: String?,
    @field:Json(name = "maskedAddress") val maskedAddress: String?,
    @field:Json(name = "addressNumber") val addressNumber: String?,
    @field:Json(name = "addressName") val addressName: String?,
    @field:Json(name = "locationId") val locationId: String?,
    @field:Json(name = "premiseNumber") val premiseId: String?,
    @field:Json(name = "apartmentUnitNumber") val unitNumber: String?,
    @field:Json(name = "isPasswordProtected") val isPasswordProtected: Boolean = false,
    @field:Json(name = "outageReported") val outageMessage: String?,
    @field:Json(name = "status") val status: String? = "",
    @field:Json(name = "flagFinaled") val isAccountFinaled: Boolean = false,
    @field:Json(name = "flagNoPay") val isCutForNoPay: Boolean = false,
    @field:Json(name = "flagNonService") val flagNonService: Boolean = false,
    @field:Json(name = "smartMeterStatus") val isSmartMeterStatus: Boolean = false,
    @field:Json(name = "ETR") val estimatedRestorationTime: Date?
)

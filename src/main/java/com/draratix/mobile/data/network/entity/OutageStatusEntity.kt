/*
 * Describes an account's outage status as decoded from JSON by a Moshi-generated adapter. It pairs
 * account and address details with service flags and an estimated restoration time.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class OutageStatusEntity(
    @Json(name = "accountNumber")
    val accountNumber: String?,
    @Json(name = "maskedAccountNumber")
    val maskedAccountNumber: String?,
    @Json(name = "contactHomeNumber")
    val homeContactNumber: String?,
    @Json(name = "auid")
    val auid: String?,
    @Json(name = "flagGasOnly")
    val isGasOnly: Boolean = false,
    @Json(name = "address")
    val address: String?,
    @Json(name = "maskedAddress")
    val maskedAddress: String?,
    @Json(name = "addressNumber")
    val addressNumber: String?,
    @Json(name = "addressName")
    val addressName: String?,
    @Json(name = "locationId")
    val locationId: String?,
    @Json(name = "premiseNumber")
    val premiseId: String?,
    @Json(name = "apartmentUnitNumber")
    val unitNumber: String?,
    @Json(name = "isPasswordProtected")
    val isPasswordProtected: Boolean = false,
    @Json(name = "outageReported")
    val outageMessage: String?,
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "flagFinaled")
    val isAccountFinaled: Boolean = false,
    @Json(name = "flagNoPay")
    val isCutForNoPay: Boolean = false,
    @Json(name = "flagNonService")
    val flagNonService: Boolean = false,
    @Json(name = "smartMeterStatus")
    val isSmartMeterStatus: Boolean = false,
    @Json(name = "ETR")
    val estimatedRestorationTime: ZonedDateTime?
)

/*
 * Models a JSON object of confirmation flags, dates, an account number and three address blocks.
 * Moshi maps it to Kotlin through an adapter generated for each annotated class. Each nested
 * address class is read by its own adapter when the outer adapter reaches that class's key.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except finalBillAddress has a default, so finalBillAddress is the only key the
 * JSON must contain. A nullable flag sent as an explicit null stays null instead of taking its
 * false default.
 */
@JsonClass(generateAdapter = true)
data class MoveServiceConfirmationEntity(
    @field:Json(name = "IsManualCallResult") val isManualCallResult: Boolean?,
    @field:Json(name = "ConfirmationMessage") val confirmationMessage: String?,
    @field:Json(name = "finalBillAddress") val finalBillAddress: BillingAddress,
    @field:Json(name = "IsFinalStepResult") val hasError: Boolean? = false,
    @field:Json(name = "isResolved") val isResolved: Boolean = false,
    @field:Json(name = "remoteShutoffCapable") val remoteShutoffCapable: Boolean? = false,
    @field:Json(name = "useAltBillingAddress") val useAltBillingAddress: Boolean? = false,
    @field:Json(name = "isServiceChargeFee") val isServiceChargeFee: Boolean? = false,
    @field:Json(name = "ConfirmationNo") val errorMessage: String? = null,
    @field:Json(name = "stopDate") val stopDate: String? = null,
    @field:Json(name = "startDate") val startDate: String? = null,
    @field:Json(name = "accountNumber") val accountNumber: String? = null,
    @field:Json(name = "finalBillEmail") val finalBillEmail: String? = null,
    @field:Json(name = "stopAddress") val stopAddress: StopServiceAddress? = null,
    @field:Json(name = "startAddress") val startAddress: StartServiceAddress? = null,

) {
    /**
     * All five fields are nullable with null defaults, so an empty JSON object parses to an
     * instance with every field null.
     */
    @JsonClass(generateAdapter = true)
    data class BillingAddress(
        @field:Json(name = "StreetName") val streetName: String? = null,
        @field:Json(name = "ApartmentUnitNo") val apartmentUnitNo: String? = null,
        @field:Json(name = "City") val city: String?  = null,
        @field:Json(name = "State") val state: String? = null,
        @field:Json(name = "ZipCode") val zipCode: String? = null,
    )

    /**
     * Shares the StreetName, City, State and ZipCode keys with the other address classes and adds
     * Address, PremiseID and AccountNumber; any of them may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class StopServiceAddress(
        @field:Json(name = "Address") val address: String? = null,
        @field:Json(name = "StreetName") val streetName: String? = null,
        @field:Json(name = "City") val city: String? = null,
        @field:Json(name = "State") val state: String? = null,
        @field:Json(name = "ZipCode") val zipCode: String? = null,
        @field:Json(name = "PremiseID") val premiseID: String? = null,
        @field:Json(name = "AccountNumber") val accountNumber: String? = null,
    )

    /**
     * Unlike BillingAddress it carries HouseNo and Country; any missing key leaves its field null.
     */
    @JsonClass(generateAdapter = true)
    data class StartServiceAddress(
        @field:Json(name = "StreetName") val streetName: String? = null,
        @field:Json(name = "ApartmentUnitNo") val apartmentUnitNo: String? = null,
        @field:Json(name = "HouseNo") val houseNo: String? = null,
        @field:Json(name = "City") val city: String? = null,
        @field:Json(name = "ZipCode") val zipCode: String? = null,
        @field:Json(name = "State") val state: String? = null,
        @field:Json(name = "Country") val country: String? = null,
    )
}

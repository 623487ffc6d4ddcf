/*
 * Holds the account lookup response for Moshi's generated adapters. A default applies only when
 * its key is absent; an explicit JSON null for a detail field is kept as null.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountLookupEntity(
    @Json(name = "AccountDetails")
    val accountDetails: AccountDetails = AccountDetails()
) {
    @JsonClass(generateAdapter = true)
    data class AccountDetails(
        @Json(name = "AccountNumber")
        val accountNumber: String? = "",
        @Json(name = "CustomerID")
        val customerID: String? = "",
        @Json(name = "StreetNumber")
        val streetNumber: String? = "",
        @Json(name = "StreetAddress")
        val streetAddress: String? = "",
        @Json(name = "ApartmentUnitNumber")
        val unitNumber: String? = ""
    )
}

package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model de lookup pentru contul neautentificat.
 *
 * Acest entity poartă, în aceeași structură, atât detaliile contului cât și indicatorul de cont
 * mic comercial.
 */
@JsonClass(generateAdapter = true)
data class UnauthAccountLookupResponseEntity(
    // Obiectul cu detaliile contului — conține numărul, adresa etc.
    @field:Json(name = "AccountDetails")
    val accountDetails: AccountDetails,
    // Implicit false dacă lipsește.
    @field:Json(name = "flagSmallCommAcctRep")
    val flagSmallCommAcctRep: Boolean = false
) {

    @JsonClass(generateAdapter = true)
    data class AccountDetails(
        // Numărul contului — câmp obligatoriu.
        @field:Json(name = "AccountNumber")
        val accountNumber: String,
        // CustomerID poate lipsi.
        @field:Json(name = "CustomerID")
        val customerID: String?,
        // Suma restantă, păstrată ca text.
        @field:Json(name = "PastDueAmount")
        val pastDueAmount: String?,
        @field:Json(name = "StreetNumber")
        val streetNumber: String?,
        @field:Json(name = "StreetAddress")
        val streetAddress: String?,
        @field:Json(name = "flagSmallCommAcctRep")
        val flagSmallCommAcctRep: Boolean = false,
        val maskedAccountNumber: String?
    )
}

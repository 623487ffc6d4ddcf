/*
 * Describes the validated-account response: a list of Account records, account types, two flags
 * and an optional customer name. The four defaulted properties fall back to an empty list or false
 * when their key is absent. customerName has no default, so it must be resolved from the JSON or
 * left null.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatedAccountEntity(
    @field:Json(name = "accounts") val accounts: List<Account> = emptyList(),

    @field:Json(name = "type") val accountTypes: List<String> = emptyList(),

    @field:Json(name = "ebill") val isEBill: Boolean = false,

    @field:Json(name = "multipleCustomers") val isMultipleCustomers: Boolean = false,

    @field:Json(name = "customerName") val customerName: String?
) {
    /**
     * Every Account property is nullable and has no default, so any missing key produces null for
     * that property.
     */
    @JsonClass(generateAdapter = true)
    data class Account(
        @Json(name = "customerID") val customerNumber: String?,

        @Json(name = "accountNumber") val accountNumber: String?,

        @Json(name = "fullAccountNumber") val fullAccountNumber: String?,

        @Json(name = "street") val street: String?,

        @Json(name = "unit") val unit: String?,

        @Json(name = "auid") val auid: String?
    )
}

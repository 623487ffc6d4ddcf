/*
 * Holds a single confirmation number read from the "confirmationNumber" key. It is empty when that
 * key is not set.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BudgetBillingTransactionEntity(
    @Json(name = "confirmationNumber")
    val confirmationNumber: String = ""
)

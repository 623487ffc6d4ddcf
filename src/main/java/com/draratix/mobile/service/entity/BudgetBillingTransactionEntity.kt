/*
 * Holds the confirmation number, which defaults to an empty string.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BudgetBillingTransactionEntity(
    @Json(name = "confirmationNumber")
    val confirmationNumber: String = ""
)

package com.draratix.mobile.service.entity

import h9.Json
import h9.JsonClass

/**
 * An absent confirmationNumber becomes an empty string through the default.
 */
@JsonClass(generateAdapter = true)
data class BudgetBillingTransactionEntity(
    @Json(name = "confirmationNumber")
    val confirmationNumber: String = ""
)

package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Entity that represents a Transaction
 */

@JsonClass(generateAdapter = true)
data class PaperlessBillingTransactionEntity(@Json(name = "confirmationNumber") val confirmationNumber: String = "")

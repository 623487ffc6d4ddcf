package com.draratix.mobile.service.entity

import h9.Json
import h9.JsonClass

/**
 * Every field defaults to an empty string, so a missing key yields "" rather than null.
 */
@JsonClass(generateAdapter = true)
data class AutoPayTransactionEntity(
    @Json(name = "confirmationNumber")
    val confirmationNumber: String = "",
    @Json(name = "header")
    val header: String = "",
    @Json(name = "message")
    val message: String = "",
)

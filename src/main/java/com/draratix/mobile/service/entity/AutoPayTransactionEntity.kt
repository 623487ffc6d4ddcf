/*
 * Three-string record read from JSON by a generated Moshi adapter; each property defaults to the
 * empty string when its key is absent.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoPayTransactionEntity(
    @Json(name = "confirmationNumber")
    val confirmationNumber: String = "",
    @Json(name = "header")
    val header: String = "",
    @Json(name = "message")
    val message: String = "",
)

/*
 * Holds one JSON field, the confirmation number, which may be null.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduledPaymentEntity(
    @Json(name = "confirmationNumber")
    val confirmationNumber: String?,
)

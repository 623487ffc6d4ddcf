/*
 * Holds one payment: the amount defaults to 0.0 when missing, while date, method and status are
 * required parameters that may be null.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class PaymentItemEntity(
    @field:Json(name = "paymentAmount") val paymentAmount: Double = 0.0,
    @field:Json(name = "paymentDate") val paymentDate: LocalDate?,
    @field:Json(name = "paymentMethod") val paymentMethod: String?,
    @field:Json(name = "status") val status: String?
)

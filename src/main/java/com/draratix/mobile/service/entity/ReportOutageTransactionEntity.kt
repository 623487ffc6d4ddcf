/*
 * Holds the result of reporting an outage: an ETR message, an ETR date and a confirmation number.
 * All three are nullable and have no defaults, so missing keys become null.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ReportOutageTransactionEntity(
    /**
     * ETR message.
     */
    @Json(name = "etr_message")
    val etrMessage: String?,
    @Json(name = "etr") val etr: Date?,

    /**
     * Confirmation number of the reported outage.
     */
    @Json(name = "confirmationNumber") val confirmationNumber: String?,
)

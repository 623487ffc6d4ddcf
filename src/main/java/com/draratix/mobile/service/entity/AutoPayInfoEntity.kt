/*
 * Carries auto-pay settings under snake_case JSON names, most of them nullable strings.
 * confirmationNumber (""), amountThreshold (0.0) and paymentDaysBeforeDue (0) are the only
 * properties with Kotlin default values and non-null types. dateSetup is the only Date.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AutoPayInfoEntity(
    @Json(name = "status") val status: String?,
    @Json(name = "confirmation_number") val confirmationNumber: String = "",
    @Json(name = "payment_acount") val paymentAcount: String?,
    @Json(name = "date_setup") val dateSetup: Date?,
    @Json(name = "no_of_payments_scheduled") val noOfPaymentsScheduled: String?,
    @Json(name = "masked_account_number") val maskedAccountNumber: String?,
    @Json(name = "wallet_item_id") val walletItemId: String?,
    @Json(name = "amount_type") val amountType: String?,
    @Json(name = "amount_threshold") val amountThreshold: Double=0.0,
    @Json(name = "payment_date_type") val paymentDateType: String?,
    @Json(name = "payment_days_before_due") val paymentDaysBeforeDue: Int=0,
    @Json(name = "name_on_account") val nameOnAccount: String?,
    @Json(name = "bank_account_type") val bankAccountType: String?,
    @Json(name = "routing_number") val routingNumber: String?,
    @Json(name = "bank_name") val bankName: String?,
    @Json(name = "bank_account_number") val bankAccountNumber: String?
)

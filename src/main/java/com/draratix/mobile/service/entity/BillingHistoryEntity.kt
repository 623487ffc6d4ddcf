/*
 * Declares the billing history response model, which Moshi code generation maps to JSON through
 * @Json names. The outer entity holds a required list of history items plus two flags that default
 * to false when their keys are absent. Each HistoryItem describes one bill or payment entry with
 * optional dates, amounts, identifiers and flags.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * historyItems has no default, so the key "billing_and_payment_history" must be present for the
 * object to be built.
 */
@JsonClass(generateAdapter = true)
data class BillingHistoryEntity(
    @Json(name = "billing_and_payment_history") val historyItems: List<HistoryItem>,
    @Json(name = "is_hide_bill") val isHideBill: Boolean = false,
    @Json(name = "is_partial_result") val isPartialResult: Boolean = false,
) {

    /**
     * Amounts default to 0f and flags default to false, except flag_allow_deletes, which defaults
     * to true. A default applies only when a key is absent; an explicit JSON null sets the
     * nullable field to null.
     */
    @JsonClass(generateAdapter = true)
    data class HistoryItem(
        @Json(name = "date") val date: LocalDate?,
        @Json(name = "amount_paid") val amountPaid: Float? = 0f,
        @Json(name = "convenience_fee") val convenienceFee: Float? = 0f,
        @Json(name = "total_amount") val totalAmount: Float? = 0f,
        @Json(name = "total_amount_due") val totalAmountDue: Float? = 0f,
        @Json(name = "kwh_elec") val kwhElectric: Float? = 0f,
        @Json(name = "charge_amount") val chargeAmount: Float? = 0f,
        @Json(name = "outstanding_balance") val outstandingBalance: Float? = 0f,
        @Json(name = "description") val description: String?,
        @Json(name = "masked_wallet_item_account_number") val maskedWalletItemAccountNumber: String?,
        @Json(name = "masked_account_number") val maskedAccountNumber: String?,
        @Json(name = "payment_id") val paymentId: String?,
        @Json(name = "status") val status: String?,
        @Json(name = "encrypted_payment_id") val encryptedPaymentId: String?,
        @Json(name = "wallet_id") val walletId: String?,
        @Json(name = "wallet_item_id") val walletItemId: String?,
        @Json(name = "flag_allow_edits") val flagAllowEdits: Boolean? = false,
        @Json(name = "flag_allow_deletes") val flagAllowDeletes: Boolean? = true,
        @Json(name = "payment_type") val paymentType: String?,
        @Json(name = "channel_code") val channelCode: String?,
        @Json(name = "type") val type: String = "payment",
        @Json(name = "confirmation_number") val confirmationNumber: String?,
        @Json(name = "documentID") val documentID: String?
    )
}

/*
 * Models a payment response: an e-bill eligibility flag that falls back to false when missing,
 * plus optional billing info holding an optional payment list.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentEntity(
    @field:Json(name = "isEBillEligible") val isEBillEligible: Boolean = false,
    @field:Json(name = "BillingInfo") val billingInfo: BillingInfo?
) {
    @JsonClass(generateAdapter = true)
    data class BillingInfo(
        @field:Json(name = "payments") val payments: List<PaymentItemEntity>?
    )
}

/*
 * Payment response model: an e-bill eligibility flag that defaults to false, plus optional billing
 * info holding an optional list of PaymentItemEntity.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentEntity(
  @field:Json(name = "isEBillEligible")
  val isEBillEligible: Boolean = false,
  @field:Json(name = "BillingInfo")
  val billingInfo: BillingInfo?
) {
  @JsonClass(generateAdapter = true)
  data class BillingInfo(
    @field:Json(name = "payments")
    val payments: List<PaymentItemEntity>?
  )
}

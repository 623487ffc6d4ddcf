/*
 * Model for a payment fee quote: the payment amount, optional convenience fee details, the total
 * and the payment method. The amounts are Float, and the three convenience fields are nullable.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentFeesEntity(
  @field:Json(name = "paymentAmount")
  val paymentAmount: Float,
  @field:Json(name = "convenienceFee")
  val convenienceFee: Float?,
  @field:Json(name = "convenienceFeeCategoryCode")
  val convenienceFeeCategoryCode: String?,
  @field:Json(name = "convenienceFeePercent")
  val convenienceFeePercent: Float?,
  @field:Json(name = "totalAmount")
  val totalAmount: Float,
  @field:Json(name = "paymentMethod")
  val paymentMethod: String

) {
  /**
   * Replaces the data class text form. Two labels differ from the property names:
   * convenienceFeeCategoryCode appears as convenienceFeeCategory, and paymentMethod appears as
   * paymentMethodType.
   */
  override fun toString(): String {
    return "PaymentFeesEntity(" +
        "paymentAmount=$paymentAmount, " +
        "convenienceFee=$convenienceFee, " +
        "convenienceFeeCategory=$convenienceFeeCategoryCode, " +
        "convenienceFeePercent=$convenienceFeePercent, " +
        "totalAmount=$totalAmount, " +
        "paymentMethodType=$paymentMethod" +
        ")"
  }
}

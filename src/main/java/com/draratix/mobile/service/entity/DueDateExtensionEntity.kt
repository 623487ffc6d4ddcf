/*
 * Holds payment extension eligibility, an extended due date, an amount, an error code and a
 * collection arrangement status; every property has a default that fills any key missing from the
 * JSON.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DueDateExtensionEntity(
  @Json(name = "isPaymentExtensionEligible")
  val isPaymentExtensionEligible: Boolean = false,
  @Json(name = "extendedDueDate")
  val extendedDueDate: Date? = null,
  @Json(name = "extensionDueAmt")
  val extensionDueAmt: Double? = 0.0,
  @Json(name = "errorCode")
  val errorCode: String = "",
  @Json(name = "collectionArrangementStatus")
  val collectionArrangementStatus: String? = "")

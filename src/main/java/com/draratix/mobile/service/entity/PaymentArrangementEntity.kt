/*
 * Moshi models for a payment arrangement response: customer flags plus a list of arrangement
 * entries. With generateAdapter = true, the adapters shown in the following files do the parsing.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.ForceToBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentArrangementEntity(
  @field:Json(name = "customerInfo")
  val customerInfo: CustomerInfo,
  @field:Json(name = "PAData")
  val paData: List<PAData>
) {
  /**
   * Both flags default to false when their keys are missing. PAEligibility is read through the
   * ForceToBoolean qualifier.
   */
  @JsonClass(generateAdapter = true)
  data class CustomerInfo(
    @field:Json(name = "PAEligibility")
    @ForceToBoolean
    val isDpaEligible: Boolean = false,
    @field:Json(name = "hasPABilled")
    val hasPABilled: Boolean = false,
  )

  /**
   * monthlyInstallment has type Any?, so whatever JSON value arrives is kept in the form Moshi
   * decodes it, and it is null if the key is absent.
   */
  @JsonClass(generateAdapter = true)
  data class PAData(
    @field:Json(name = "monthlyInstallment")
    val monthlyInstallment: Any?,
    @field:Json(name = "noOfInstallmentsLeft")
    val noOfInstallmentsLeft: Int? = null,
    @field:Json(name = "numberOfInstallments")
    val numberOfInstallments: Int? = null,
    @field:Json(name = "remainingPaymentAmount")
    val remainingPaymentAmount: Double = 0.0,
    @field:Json(name = "dpaEnrollmentStatus")
    val dpaEnrollmentStatus: Boolean = false
  )

}

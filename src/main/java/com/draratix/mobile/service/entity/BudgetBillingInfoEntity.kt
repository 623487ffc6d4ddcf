/*
 * Describes budget billing data for Moshi. Each property reads the JSON key named in its
 * annotation, and an absent key takes the default shown.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * For the amounts that default to 0.0, an absent key and an explicit 0.0 produce the same value.
 * Only budgetBillDifference, programCode and programStartDate default to null.
 */
@JsonClass(generateAdapter = true)
data class BudgetBillingInfoEntity(
    @Json(name = "enrolled") val isEnrolled: Boolean = false,
    @Json(name = "averageMonthlyBill") val averageMonthlyBill: Double? = 0.0,
    @Json(name = "budgetBill") val budgetBill: Double? = 0.0,
    @Json(name = "budgetBillDifference") val budgetBillDifference: Double? = null,
    @Json(name = "budgetBillBalance") val budgetBillBalance: Double? = 0.0,
    @Json(name = "budgetBillPayoff") val budgetBillPayoff: Double? = 0.0,
    @Json(name = "programStatusCode") val programStatusCode: String? = "",
    @Json(name = "programCode") val programCode: String? = null,
    @Json(name = "programStartDate") val programStartDate: LocalDate? = null,
    @Json(name = "isBudgetBillingAvailable") val isBudgetBillingAvailable: Boolean = false,
    @Json(name = "isBudgetBillEligible") val isBudgetBillEligible: Boolean = false
)

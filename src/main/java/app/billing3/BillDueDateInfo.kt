/*
 * Mutable holder for payment-extension details; the amount defaults to zero, eligibility to false
 * and the codes to empty strings.
 */
package app.billing3

import java.util.Date

data class BillDueDateInfo(
    var extendedDueDate: Date? = null,
    var extensionDueAmt: Double? = 0.0,
    var isPaymentExtensionEligible: Boolean? = false,
    var errorCode: String? = "",
    var collectionArrangementStatus: String? = ""
)

/*
 * Pairs optional payment-arrangement data with customer info; both start as null.
 */
package app.billing3

import com.draratix.mobile.service.entity.PaymentArrangementEntity

data class BillArrangementInfo(
    var paData: PaymentArrangementEntity.PAData? = null,
    var customerInfo: PaymentArrangementEntity.CustomerInfo? = null
)

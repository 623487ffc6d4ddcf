/*
 * Declares payment, payment-edit, autopay and arrangement calls, plus two typed value reads by
 * key. Older names forward their arguments by position. The two cancelPayment signatures differ in
 * arity: the three-argument one cancels, and the four-argument one updates a payment amount.
 */
package app.service

import app.billing3.AutoPayResult
import app.billing3.Transaction
import app.billing3.InvoiceDetails
import app.billing3.MeterReading
import app.move.ui.ScreenCallback
import app.billing.flow.PaymentCallbackRouter
import app.billing.flow.ResponseHandler
import app.billing.flow.DetailsResponseHandler

/**
 * Payments and autopay (implemented by app.network.api.PaymentRepository). The second group names the
 * same calls as older screens call them.
 */
interface PreferenceApi {
    /**
     * Non-null String and Long results, so an implementation has to answer for a null or unknown
     * key too.
     */
    fun getStringValue(key: String?): String
    fun getLongValue(key: String?): Long
    fun submitPayment(payment: Transaction, callback: ScreenCallback?)
    fun updatePaymentAmount(accountNumber: String, paymentId: String, paymentAmount: String, callback: ResponseCallback<String>?)
    fun submitPaymentWithNotifications(payment: Transaction, emailID: String?, phoneNumber: String?, callback: ResponseCallback<String>?)
    fun updateAutoPay(accountNumber: String, autoPayInfo: InvoiceDetails, callback: ResponseCallback<AutoPayResult>?)
    fun cancelPayment(accountNumber: String, confirmationNumber: String?, router: PaymentCallbackRouter?)
    fun createAutoPay(accountNumber: String, autoPayInfo: InvoiceDetails, callback: ResponseHandler?)
    fun getAutoPayInfo(accountNumber: String, callback: DetailsResponseHandler?)
    fun saveConfirmation(payment: Transaction, confirmationNumber: String)
    fun editPayment(accountId: String, existingPaymentDetails: MeterReading, payment: Transaction, callback: ResponseCallback<String>?)
    fun fetchPaymentArrangement(accountNumber: String?, customerNumber: String?, premiseNumber: String?, amount: String?, callback: AnyCallback?)

    /**
     * amount is sent as accountNumber; the call updates autopay rather than fetching an invoice.
     */
    fun fetchInvoice(amount: String, invoiceDetails: InvoiceDetails, account: ResponseCallback<AutoPayResult>?) = updateAutoPay(amount, invoiceDetails, account)
    /**
     * The four-argument overload changes the amount of a payment; it cancels nothing.
     */
    fun cancelPayment(accountNumber: String, paymentId: String, paymentAmount: String, callback: ResponseCallback<String>?) = updatePaymentAmount(accountNumber, paymentId, paymentAmount, callback)
    /**
     * Three arguments select the abstract cancelPayment: consumer as accountNumber, principal as
     * confirmationNumber.
     */
    fun routePayment(consumer: String, principal: String?, boundsState: PaymentCallbackRouter?) = cancelPayment(consumer, principal, boundsState)
    fun processTransaction(data: Transaction, consumer: ScreenCallback?) = submitPayment(data, consumer)
    /**
     * idempotencyKey is sent as emailID and reference as phoneNumber.
     */
    fun updateTransaction(data: Transaction, idempotencyKey: String?, reference: String?, callback: ResponseCallback<String>?) =
        submitPaymentWithNotifications(data, idempotencyKey, reference, callback)
    /**
     * date is passed as accountNumber.
     */
    fun fetchDetails(date: String, callback: DetailsResponseHandler?) = getAutoPayInfo(date, callback)
    /**
     * metadata is sent as accountId, amount as the existing MeterReading details and details as
     * the new payment.
     */
    fun saveMeterReading(metadata: String, amount: MeterReading, details: Transaction, callback: ResponseCallback<String>?) = editPayment(metadata, amount, details, callback)
    fun saveTransaction(transaction: Transaction, paymentIntentId: String) = saveConfirmation(transaction, paymentIntentId)
    /**
     * key, accountNumber and amount map in order to accountNumber, paymentId and paymentAmount.
     */
    fun fetchPreferenceValue(key: String, accountNumber: String, amount: String, callback: ResponseCallback<String>?) = updatePaymentAmount(key, accountNumber, amount, callback)
    /**
     * balance is sent as accountNumber, and an autopay is created.
     */
    fun handleInvoice(balance: String, invoice: InvoiceDetails, handler: ResponseHandler?) = createAutoPay(balance, invoice, handler)
    /**
     * lat, lon and date fill customerNumber, premiseNumber and amount of the payment-arrangement
     * request.
     */
    fun fetchLocation(account: String?, lat: String?, lon: String?, date: String?, listener: AnyCallback?) = fetchPaymentArrangement(account, lat, lon, date, listener)
}

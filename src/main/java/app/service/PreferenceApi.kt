package app.service

import app.billing3.Transaction
import app.billing3.InvoiceDetails
import app.billing3.MeterReading
import app.move.ui.ScreenCallback
import app.billing.flow.PaymentCallbackRouter
import app.billing.flow.ResponseHandler
import app.billing.flow.DetailsResponseHandler
import app.render.ModelPayload

/**
 * Preference API.
 */
interface PreferenceApi {
	 /**
	  * Payment, transaction and stored-value calls.
	  */
	 fun fetchInvoice(amount: String, invoiceDetails: InvoiceDetails, account: ResponseCallback<ModelPayload>)
	 fun routePayment(consumer: String, principal: String, boundsState: PaymentCallbackRouter)
     fun processTransaction(data: Transaction, consumer: ScreenCallback)
     /**
      * An idempotencyKey is passed alongside the transaction.
      */
     fun updateTransaction(data: Transaction, idempotencyKey: String, reference: String, callback: ResponseCallback<String>)
	 fun fetchDetails(date: String, callback: DetailsResponseHandler)
	 fun saveMeterReading(metadata: String, amount: MeterReading, details: Transaction, callback: ResponseCallback<String>)
     /**
      * No callback is taken, so the caller gets no result.
      */
     fun saveTransaction(transaction: Transaction, paymentIntentId: String)
	 /**
	  * getLongValue and getStringValue return values directly for a key, with no callback.
	  */
	 fun getLongValue(key: String): Long
	 fun getStringValue(key: String): String
	 fun fetchPreferenceValue(key: String, accountNumber: String, amount: String, callback: ResponseCallback<String>)
     fun handleInvoice(balance: String, invoice: InvoiceDetails, handler: ResponseHandler)
	 fun fetchLocation(account: String, lat: String, lon: String, date: String, listener: ServiceLocationListener)
}

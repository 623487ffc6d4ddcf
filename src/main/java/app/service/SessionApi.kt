package app.service

import app.bill.report.RefreshCallback
import app.billing.flow.AccountResponseHandler
import app.billing3.AuthToken
import app.billing3.Bill
import app.billing.payment.ThermostatScheduleListener

/**
 * Session API interface.
 */
interface SessionApi {
	 /**
	  * Session operations. Results arrive only through the callback arguments.
	  */
	 fun login(username: String, password: String, userId: String, deviceId: String, message: ResponseCallback<*>)
	 fun refreshSession(reason: String, context: String, accountId: AuthToken, sessionCallback: ThermostatScheduleListener)
	 fun fetchBills(accountNumber: String, startDate: String, resourceUrl: ResponseCallback<List<Bill>>)
	 /**
	  * The RefreshCallback is nullable, so a caller may skip observing the refresh.
	  */
	 fun refreshBills(accountNumber: String, startDate: String, resourceUrl: RefreshCallback?)
	 fun fetchAccountResponse(accountId: String, token: String, callback: AccountResponseHandler)
	 /**
	  * Takes no arguments and returns nothing, so there is no completion signal.
	  */
	 fun clearSession()
}

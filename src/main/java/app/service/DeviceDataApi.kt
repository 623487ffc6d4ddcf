package app.service

import app.listeners.ScheduleListener
import app.billing3.Account2
import app.billing3.Event
import app.billing3.OutageState
import app.billing3.Payment
import app.viewmodel.OutageEligibilityHandler
import app.viewmodel.ReportOutageResponseHandler

/**
 * Device data API.
 */
interface DeviceDataApi {
	 /**
	  * Outage and payment calls. All except findEvent answer through callbacks.
	  */
	 fun checkEligibility(premiseId: String, tagId: String, token: OutageEligibilityHandler)
	 fun reportOutage(premiseId: String, type: String, state: OutageState, token: ReportOutageResponseHandler)
     fun submitOutage(account: Account2, state: OutageState, token: ReportOutageResponseHandler)
	 /**
	  * forceRefresh is passed through with each payment request.
	  */
	 fun fetchPayments(account: Account2, forceRefresh: Boolean, callback: ResponseCallback<List<Payment>>)
     /**
      * The only synchronous call here: it returns an Event directly.
      */
     fun findEvent(data: Account2, callback: String): Event
	 fun fetchDeviceData(premiseId: String, eventId: String, year: String, callback: ScheduleListener)
     fun checkOutageEligibility(premiseId: String, requestType: String, consumer: OutageEligibilityHandler)
}

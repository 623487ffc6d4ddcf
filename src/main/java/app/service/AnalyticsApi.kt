package app.service

import app.billing.ResultDispatcher
import app.billing3.Session
import app.billing3.Statement
import app.data.customer.AppUpdateListener
import app.registration.DelegatingResponseHandler
import app.alerts.AlertConsumer

/**
 * Session, statement and update-check requests. Results come back through the listener arguments.
 */
interface AnalyticsApi {
	 fun checkAppUpdate(listener: AppUpdateListener)
	 fun fetchSessions(start: String, limit: String, deviceId: String, callback: ResponseCallback<Session>)
	 fun fetchSessionsByDate(date: String, deviceId: String, category: String, resultCallback: ResponseCallback<Session>)
	 fun processStatement(details: Statement, paymentConsumer: AlertConsumer)
	 fun trackPayment(details: String, bounds: String, status: String, tx: ResultDispatcher)
     fun registerUser(email: String, name: DelegatingResponseHandler)
}

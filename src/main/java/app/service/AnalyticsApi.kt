/*
 * Declares six abstract registration calls, then gives older names that forward their arguments in
 * order to one of them. Forwarding goes by position, not by parameter name, so an older
 * parameter's value lands in whichever slot it occupies.
 */
package app.service

import app.billing.ResultDispatcher
import app.billing3.Session
import app.billing3.Statement
import app.data.customer.AppUpdateListener
import app.registration.DelegatingResponseHandler

/**
 * Unauthenticated account calls of registration (implemented by app.network.api.AccountApiClient). The
 * second group names the same calls as older screens call them.
 */
interface AnalyticsApi {
    fun fetchAccountDetails(accountNumber: String, auid: String, identifier: String, callback: ResultDispatcher?)
    fun validateAccount(phone: String, identifier: String, accountNumber: String?, callback: ResponseCallback<Session>?)
    fun lookupAccount(accountNumber: String, zipCode: String, identifier: String, callback: ResponseCallback<Session>?)
    fun loadAccounts(listener: AppUpdateListener?)
    fun authenticateUser(username: String, delegate: DelegatingResponseHandler?)
    fun registerAccount(registrationData: Statement, consumer: AnyCallback?)

    /**
     * Despite the name, this runs loadAccounts with the listener; no update check happens here.
     */
    fun checkAppUpdate(listener: AppUpdateListener?) = loadAccounts(listener)
    /**
     * Positional forwarding: start becomes phone, limit becomes identifier, and deviceId becomes
     * accountNumber.
     */
    fun fetchSessions(start: String, limit: String, deviceId: String?, callback: ResponseCallback<Session>?) = validateAccount(start, limit, deviceId, callback)
    /**
     * date goes in as accountNumber, deviceId as zipCode, and category as identifier.
     */
    fun fetchSessionsByDate(date: String, deviceId: String, category: String, resultCallback: ResponseCallback<Session>?) = lookupAccount(date, deviceId, category, resultCallback)
    fun processStatement(details: Statement, paymentConsumer: AnyCallback?) = registerAccount(details, paymentConsumer)
    /**
     * details, bounds and status arrive as accountNumber, auid and identifier.
     */
    fun trackPayment(details: String, bounds: String, status: String, tx: ResultDispatcher?) = fetchAccountDetails(details, bounds, status, tx)
    fun registerUser(email: String, name: DelegatingResponseHandler?) = authenticateUser(email, name)
    /**
     * submit and registerUser both reach authenticateUser with the same two arguments.
     */
    fun submit(email: String, delegate: DelegatingResponseHandler?) = authenticateUser(email, delegate)
}

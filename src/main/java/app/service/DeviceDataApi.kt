/*
 * Declares the outage calls as seven abstract members. Each older name forwards its arguments by
 * position to one of them, so the parameter names on the alias side do not describe what is sent.
 * Kotlin picks among the two reportOutage signatures by the first parameter's type: Account2 or
 * String.
 */
package app.service

import app.billing3.Account2
import app.billing3.Event
import app.billing3.OutageState
import app.billing3.Payment
import app.viewmodel.OutageEligibilityHandler
import app.viewmodel.ReportOutageResponseHandler

/**
 * Outage calls of the signed-in customer (implemented by app.network.api.OutageRepository). The second
 * group names the same calls as older screens call them.
 */
interface DeviceDataApi {
    fun checkMeterPing(accountNumber: String, servicePointId: String?, callback: OutageEligibilityHandler?)
    fun reportOutage(account: Account2, dto: OutageState?, callback: ReportOutageResponseHandler?)
    fun fetchOutageStatus(account: Account2, isNonService: Boolean, callback: ResponseCallback<List<Payment>>?)
    fun fetchPremiseDetails(accountNumber: String?, premiseId: String?, callback: OutageEligibilityHandler?)
    fun reportOutageByNumber(accountNumber: String, premiseId: String?, dto: OutageState?, callback: ReportOutageResponseHandler?)
    fun getOutageTracker(accountNumber: String, premiseId: String?, locationId: String?, callback: AnyCallback?)
    fun getCachedReport(account: Account2, premiseId: String?): Event?

    fun checkEligibility(premiseId: String, tagId: String?, token: OutageEligibilityHandler?) = checkMeterPing(premiseId, tagId, token)
    /**
     * A String first argument picks this overload, which goes to reportOutageByNumber. Its type
     * argument arrives there as premiseId.
     */
    fun reportOutage(premiseId: String, type: String?, state: OutageState?, token: ReportOutageResponseHandler?) = reportOutageByNumber(premiseId, type, state, token)
    /**
     * The Account2 overload of reportOutage, reached with the account and state unchanged.
     */
    fun submitOutage(account: Account2, state: OutageState?, token: ReportOutageResponseHandler?) = reportOutage(account, state, token)
    /**
     * forceRefresh is passed on as isNonService.
     */
    fun fetchPayments(account: Account2, forceRefresh: Boolean, callback: ResponseCallback<List<Payment>>?) = fetchOutageStatus(account, forceRefresh, callback)
    /**
     * The second argument, named callback, is a String and is used as premiseId. The result is the
     * cached Event or null.
     */
    fun findEvent(data: Account2, callback: String?): Event? = getCachedReport(data, callback)
    /**
     * eventId and year arrive as premiseId and locationId.
     */
    fun fetchDeviceData(premiseId: String, eventId: String?, year: String?, callback: AnyCallback?) = getOutageTracker(premiseId, eventId, year, callback)
    /**
     * Same target as fetchDeviceData, with servicePointId passed as locationId.
     */
    fun fetchOutageTracker(accountNumber: String, premiseId: String?, servicePointId: String?, callback: AnyCallback?) = getOutageTracker(accountNumber, premiseId, servicePointId, callback)
    /**
     * requestType is sent as premiseId and premiseId as accountNumber, so both may be null.
     */
    fun checkOutageEligibility(premiseId: String?, requestType: String?, consumer: OutageEligibilityHandler?) = fetchPremiseDetails(premiseId, requestType, consumer)
}

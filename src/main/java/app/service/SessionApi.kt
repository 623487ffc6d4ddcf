/*
 * Declares home-profile, energy-tip, bill-forecast and bill-comparison calls plus clearSession. It
 * also declares older names that forward by position, so a forwarding member's parameter names do
 * not match what the target receives.
 */
package app.service

import app.bill.report.RefreshCallback
import app.billing.flow.AccountResponseHandler
import app.billing3.Bill
import app.billing3.HomeProfile
import app.billing3.Usage

/**
 * Home profile, energy tips, bill forecast and bill comparison (implemented by app.network.api.BillRepository).
 * The second group names the same calls as older screens call them.
 */
interface SessionApi {
    fun loadHomeProfile(accountId: String, premiseId: String, callback: RefreshCallback)
    fun updateHomeProfile(accountId: String, premiseId: String, data: HomeProfile, callback: ResponseCallback<Boolean>)
    fun loadEnergyTips(accountId: String, premiseId: String, callback: AccountResponseHandler)
    fun loadBillForecast(accountId: String, premiseId: String, callback: ResponseCallback<List<Bill>>)
    fun loadCompareBill(accountId: String, premiseId: String, period: String, utility: String, callback: ResponseCallback<Usage?>)
    /**
     * The only member without an account or premise, and it has no callback to report completion.
     */
    fun clearSession()

    /**
     * username, password, userId and deviceId arrive as accountId, premiseId, period and utility,
     * and the result is a bill comparison.
     */
    fun login(username: String, password: String, userId: String, deviceId: String, message: ResponseCallback<Usage?>) =
        loadCompareBill(username, password, userId, deviceId, message)
    /**
     * reason and context fill accountId and premiseId. The HomeProfile parameter, named accountId,
     * is the profile that gets saved.
     */
    fun refreshSession(reason: String, context: String, accountId: HomeProfile, sessionCallback: ResponseCallback<Boolean>) =
        updateHomeProfile(reason, context, accountId, sessionCallback)
    /**
     * startDate is sent as premiseId.
     */
    fun fetchBills(accountNumber: String, startDate: String, resourceUrl: ResponseCallback<List<Bill>>) = loadBillForecast(accountNumber, startDate, resourceUrl)
    /**
     * Loads the home profile, with startDate passed as premiseId.
     */
    fun refreshBills(accountNumber: String, startDate: String, resourceUrl: RefreshCallback) = loadHomeProfile(accountNumber, startDate, resourceUrl)
    /**
     * token is sent as premiseId.
     */
    fun fetchAccountResponse(accountId: String, token: String, callback: AccountResponseHandler) = loadEnergyTips(accountId, token, callback)
    fun getHomeProfile(accountId: String, premiseId: String, callback: RefreshCallback) = loadHomeProfile(accountId, premiseId, callback)
    /**
     * The unchecked cast lets a general callback reach updateHomeProfile, whose result is a
     * Boolean in the ApiResponse.
     */
    @Suppress("UNCHECKED_CAST")
    fun saveHomeProfile(accountId: String, premiseId: String, data: HomeProfile, callback: ResponseCallback<*>) =
        updateHomeProfile(accountId, premiseId, data, callback as ResponseCallback<Boolean>)
    /**
     * fetchAnalysis forwards with matching names, unlike login.
     */
    fun fetchAnalysis(accountId: String, premiseId: String, period: String, utility: String, callback: ResponseCallback<Usage?>) = loadCompareBill(accountId, premiseId, period, utility, callback)
    fun fetchEnergyTips(accountId: String, premiseId: String, callback: AccountResponseHandler) = loadEnergyTips(accountId, premiseId, callback)
}

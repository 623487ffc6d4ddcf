/*
 * Implements the outage calls by building a wallet API request and enqueuing one callback object
 * per request; each callback converts the response and posts it to the caller's handler. The two
 * report methods map an OutageState into a ReportOutageEntity. On success, their callbacks store
 * the report time under a key built by reportKey. getCachedReport reads that same key back from
 * session preferences, so a report stays visible until its time is older than eight hours.
 */
package app.network.api

import android.telephony.PhoneNumberUtils
import app.base.Environments
import app.billing3.Account2
import app.billing3.Event
import app.billing3.OutageState
import app.billing3.Payment
import app.service.AnyCallback as OutageTrackerListener
import app.service.DeviceDataApi
import app.service.ResponseCallback
import app.viewmodel.OutageEligibilityHandler
import app.viewmodel.ReportOutageResponseHandler
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.entity.ReportOutageEntity
import java.util.Date

class OutageRepository : DeviceDataApi {
    override fun checkMeterPing(
        accountNumber: String,
        servicePointId: String?,
        callback: OutageEligibilityHandler?
    ) {
        // A null service point is sent as an empty string rather than being left out.
        val call = BillingApiClient.walletApi.getPremiseMeterPing(accountNumber, servicePointId ?: "")
        call.enqueue(MeterPingCallback2(callback))
    }

    override fun reportOutage(
        account: Account2,
        dto: OutageState?,
        callback: ReportOutageResponseHandler?
    ) {
        // Separators are stripped from the phone number, so "555 123-4567" is sent as
        // "5551234567". isUnusual is either the string "true" or null, never "false". A null dto
        // sends a default entity.
        val entity = dto?.let {
            ReportOutageEntity(
                unformattedPhoneNumber = PhoneNumberUtils.stripSeparators(it.phoneNumber),
                issue = it.kind.toString(),
                phoneExtension = it.phoneExtension,
                isUnusual = if (it.unusual) "true" else null,
                unusualMessage = it.unusualMessage,
            )
        } ?: ReportOutageEntity()
        val call = BillingApiClient.walletApi.reportOutage(account.accountNumber, entity)
        // On success, ReportOutageCallback stores the time with an empty device part, which
        // getCachedReport matches when it is called with a null premiseId.
        call.enqueue(ReportOutageCallback(this, account, callback))
    }

    override fun fetchOutageStatus(
        account: Account2,
        isNonService: Boolean,
        callback: ResponseCallback<List<Payment>>?
    ) {
        val call = BillingApiClient.walletApi.getOutageStatus(account.accountNumber, false, isNonService)
        call.enqueue(OutageStatusCallback(account, callback))
    }

    override fun fetchPremiseDetails(
        accountNumber: String?,
        premiseId: String?,
        callback: OutageEligibilityHandler?
    ) {
        val params = mapOf(
            "accountNumber" to accountNumber,
            "premiseId" to premiseId,
        )
        val call = BillingApiClient.walletApi.pingMeter(Environments.PROD_ENVIRONMENT.identifier, params)
        call.enqueue(MeterPingCallback(callback))
    }

    override fun reportOutageByNumber(
        accountNumber: String,
        premiseId: String?,
        dto: OutageState?,
        callback: ReportOutageResponseHandler?
    ) {
        // Same mapping as reportOutage, with the premise and account ids also placed in the
        // entity.
        val report = dto?.let {
            ReportOutageEntity(
                unformattedPhoneNumber = PhoneNumberUtils.stripSeparators(it.phoneNumber),
                issue = it.kind.toString(),
                phoneExtension = it.phoneExtension,
                isUnusual = if (it.unusual) "true" else null,
                unusualMessage = it.unusualMessage,
                premiseId = premiseId,
                accountNumber = accountNumber,
            )
        } ?: ReportOutageEntity()
        val call =
            BillingApiClient.walletApi.reportUnauthOutage(Environments.PROD_ENVIRONMENT.identifier, report)
        call.enqueue(ReportOutageNumberCallback(this, accountNumber, premiseId, callback))
    }

    override fun getOutageTracker(
        accountNumber: String,
        premiseId: String?,
        locationId: String?,
        callback: OutageTrackerListener?
    ) {
        // The premise id is sent as deviceID and the location id as servicePointID.
        val params = mapOf(
            "accountID" to accountNumber,
            "deviceID" to premiseId,
            "servicePointID" to locationId,
        )
        val call = BillingApiClient.walletApi.getOutageTracker(accountNumber, params)
        call.enqueue(OutageTrackerCallback(callback))
    }

    override fun getCachedReport(account: Account2, premiseId: String?): Event? {
        val key = reportKey(account.accountNumber, premiseId ?: "")
        val prefs = DraratixMobileApplication.Services.sessionManager.preferences
        val timestamp = prefs.getLong(key, 0L)

        // A missing key reads as the 0 default, as does a key that was reset, so both mean no
        // cached report.
        if (timestamp < 1) return null

        // a stored report expires after eight hours
        val isStale = System.currentTimeMillis() - timestamp > (60L * 60 * 1000 * 8)
        // Eight hours is 28,800,000 ms. A report saved at time T is dropped once now passes T +
        // 28,800,000, and its key is reset to 0 so later reads return at the check above.
        if (isStale) {
            saveReportTime(0L, key)
            return null
        }

        return Event(account.accountNumber, premiseId, Date(timestamp))
    }

    companion object {
        /**
         * Callers and getCachedReport must build keys through this function. For example, account
         * 123 with device abc gives "123:abc:reported", and with no device it gives
         * "123::reported".
         */
        fun reportKey(accountNumber: String, device: String) =
            "$accountNumber:$device:reported"

        fun saveReportTime(timestamp: Long, cacheKey: String) {
            val prefs = DraratixMobileApplication.Services.sessionManager.preferences
            prefs.edit().putLong(cacheKey, timestamp).apply()
        }
    }
}

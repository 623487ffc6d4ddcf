/*
 * Implements the session API by enqueuing wallet API calls with callback objects that map each
 * response and post it back. Forecast and compare-bill results are memoized in the shared
 * BillCache. The load methods read the cache first and the callbacks write to it, using data-class
 * keys whose generated equality lets equal values hit. Entries stay until clearSession empties
 * both maps.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing.flow.AccountResponseHandler
import app.bill.report.RefreshCallback
import app.billing3.Bill
import app.billing3.HomeProfile
import app.billing3.Usage
import app.service.ResponseCallback as ResultCallback
import app.service.ResponseCallback
import app.service.SessionApi
import app.service.ApiResponse

class BillRepository : SessionApi {

    /**
     * Shared with BillForecastCallback and CompareBillCallback, which write into it after mapping
     * a response that has data.
     */
    val cache: BillCache = BillCache()

    override fun loadHomeProfile(
        accountId: String,
        premiseId: String,
        callback: RefreshCallback
    ) {
        BillingApiClient.walletApi.getHomeProfile(accountId, premiseId)
            .enqueue(HomeProfileCallback(callback))
    }

    override fun updateHomeProfile(
        accountId: String,
        premiseId: String,
        data: HomeProfile,
        callback: ResultCallback<Boolean>
    ) {

        // A profile field left null is sent as a null value rather than left out, and the
        // remaining fields are sent as their toString text.
        val requestData = mapOf(
            "heat_type" to data.heatType?.toString(),
            "dwelling_type" to data.dwellingType?.toString(),
            "square_feet" to data.squareFeet?.toString(),
            "adult_count" to data.numberOfAdults?.toString(),
            "child_count" to data.numberOfChildren?.toString()
        )

        BillingApiClient.walletApi
            .updateHomeProfile(accountId, premiseId, requestData)
            .enqueue(BooleanResultCallback(callback))
    }

    override fun loadEnergyTips(
        accountId: String,
        premiseId: String,
        callback: AccountResponseHandler
    ) {
        // Kind 0 selects the energy tips mapping in EnergyTipCallback.
        BillingApiClient.walletApi.getEnergyTips(accountId, premiseId)
            .enqueue(EnergyTipCallback(0, callback))
    }

    override fun loadBillForecast(
        accountId: String,
        premiseId: String,
        callback: ResponseCallback<List<Bill>>
    ) {
        val cached = cache.forecastCache[BillCache.BillForecastParams(accountId, premiseId)]
        // On a hit the cached list is posted with a null error and no request is made.
        if (cached != null) {
            ServiceHelper.postResult(callback, ApiResponse(cached, null), Handler(Looper.getMainLooper()))
            return
        }
        BillingApiClient.walletApi
            .getForecastBill(accountId, premiseId)
            .enqueue(BillForecastCallback(callback, this, accountId, premiseId))
    }

    override fun loadCompareBill(
        accountId: String,
        premiseId: String,
        period: String,
        utility: String,
        callback: ResponseCallback<Usage?>
    ) {
        // Only the exact strings "YEAR_AGO" and "GAS" set the flags, so every other period value,
        // such as "LAST_BILL", shares the not-year-ago entry for that account, premise and fuel
        // flag.
        val cached = cache.compareBillCache[BillCache.CompareBillParams(accountId, premiseId, period == "YEAR_AGO", utility == "GAS")]
        if (cached != null) {
            ServiceHelper.postResult(callback, ApiResponse(cached, null), Handler(Looper.getMainLooper()))
            return
        }

        // refBillDate is always sent as null.
        val params = mapOf(
            "ref_bill_Date" to null,
            "compare_with" to period,
            "fuel_type" to utility
        )

        BillingApiClient.walletApi
            .compareBills(accountId, premiseId, params)
            .enqueue(CompareBillCallback(callback, period == "YEAR_AGO", this, accountId, premiseId, utility == "GAS"))
    }

    /**
     * Both caches are emptied here; no other method shown removes entries.
     */
    override fun clearSession() {
        cache.compareBillCache.clear()
        cache.forecastCache.clear()
    }

    class BillCache {
        val forecastCache = HashMap<BillForecastParams, List<Bill>>()
        val compareBillCache = HashMap<CompareBillParams, Usage>()

        data class CompareBillParams(
            val accountNumber: String,
            val premiseNumber: String,
            val yearAgo: Boolean,
            val gas: Boolean
        )

        data class BillForecastParams(
            val accountNumber: String,
            val premiseNumber: String
        )
    }
}

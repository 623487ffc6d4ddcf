/*
 * Converts a bill forecast response into Bill models, stores them in the repository's forecast
 * cache under the account and premise it was built with, and hands the result with any error to
 * ServiceHelper.postResult along with a main-looper Handler. BillRepository.loadBillForecast
 * creates it only on a cache miss, so the entry written here is what later loads for the same pair
 * return without a request.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing3.Bill
import app.util.DateFormats
import app.service.ResponseCallback
import app.binding.AccessibilityUtils
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.BillForecastEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

internal class BillForecastCallback(
    private val callback: ResponseCallback<List<Bill>>,
    private val repository: BillRepository,
    private val accountNumber: String,
    private val premiseNumber: String
) : Function2<DraratixResponse<List<BillForecastEntity>>?, ServiceError?, Unit> {

    override fun invoke(response: DraratixResponse<List<BillForecastEntity>>?, error: ServiceError?) {
        val entities = response?.data

        // Map each raw forecast entity to the Bill model.
        val bills = entities?.mapNotNull { entity ->
            entity?.let {
                Bill().apply {
                    this.accountNumber = it.errorMessage
                    this.startDate = AccessibilityUtils.toDate(it.billingStartDate, DateFormats.opcoZone)
                    this.endDate = AccessibilityUtils.toDate(it.billingEndDate, DateFormats.opcoZone)
                    this.dueDay = it.toDateUsage
                    this.billingDay = it.toDateCost
                    this.cycle = it.projectedUsage
                    this.priority = it.projectedCost
                    this.utilityType = Bill.UtilityType().apply {
                        this.name = it.utilityAccountDTO?.meterType
                    }
                }
            }
        }

        // Any non-null list is cached, even an empty one; a null result leaves the cache
        // untouched, so the next load sends a new request.
        bills?.let {
            repository.cache.forecastCache[BillRepository.BillCache.BillForecastParams(accountNumber, premiseNumber)] = it
        }
        ServiceHelper.postResult(callback, ApiResponse(bills, error), Handler(Looper.getMainLooper()))
    }
}

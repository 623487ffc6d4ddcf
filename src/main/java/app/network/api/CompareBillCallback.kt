/*
 * Turns a compare-bill response into a Usage by summing explained differences per category into
 * its totals and copying the compared and reference periods into previous and current. For
 * year-ago comparisons the previous period is checked against the current start date. The result
 * is cached in the repository under the same key loadCompareBill reads, then posted with any error
 * via a main-looper Handler.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing3.Usage
import app.service.ResponseCallback
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.CompareBillEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse
import java.util.Calendar

internal class CompareBillCallback(
    private val callback: ResponseCallback<Usage?>,
    private val oneYear: Boolean,
    private val repository: BillRepository,
    private val accountNumber: String,
    private val premiseNumber: String,
    private val gas: Boolean
) : Function2<DraratixResponse<CompareBillEntity>?, ServiceError?, Unit> {

    override fun invoke(response: DraratixResponse<CompareBillEntity>?, error: ServiceError?) {
        val dto = response?.data

        // Map the raw compare-bill entity to the Usage model.
        val usage = dto?.let { d ->
            Usage().apply {
                unit = d.meterUnit

                // Sum explained-difference values by category.
                val summedTotal = d.analysisResults
                    .groupBy { result: CompareBillEntity.AnalysisResult -> result.type }
                    .mapValues { entry -> entry.value.sumOf { it.change } }
                peak = summedTotal["WEATHER"] ?: 0.0
                total = summedTotal["NUM_DAYS"] ?: 0.0
                val rate = summedTotal["RATE_PLAN"] ?: 0.0
                val other = summedTotal["OTHER"] ?: 0.0
                offPeak = (rate + other)

                // Previous (compared) period
                d.compared?.let { period ->
                    previous = Usage.Period().apply {
                        this.minimum = period.charges
                        this.maximum = period.usage
                        this.value = period.averageTemperature
                        this.start = period.startDate
                        this.end = period.endDate
                    }
                }
                // Current (reference) period
                d.reference?.let { period ->
                    current = Usage.Period().apply {
                        this.minimum = period.charges
                        this.maximum = period.usage
                        this.value = period.averageTemperature
                        this.start = period.startDate
                        this.end = period.endDate
                    }
                }
            }
        }

        usage?.let {
            // Drop the previous period unless it starts 11 to 13 months before the current one.
            if (oneYear) {
                val cal = Calendar.getInstance()
                // The !! requires a current period with a start date here; if either is null, it
                // throws.
                cal.time = it.current?.start!!
                cal.add(Calendar.MONTH, -11)
                // With a current start of 15 March, cal becomes 15 April a year earlier; a
                // previous start of 1 May is later and is dropped. A missing previous compares cal
                // with itself and changes nothing.
                if (cal.time < (it.previous?.start ?: cal.time)) {
                    it.previous = null
                }
                // cal is now 13 months back, 15 February, so a previous start of 1 February is
                // dropped, leaving only starts from 15 February to 15 April.
                cal.add(Calendar.MONTH, -2)
                if (cal.time > (it.previous?.start ?: cal.time)) {
                    it.previous = null
                }
            }
            // Results that are not year-ago are cached unfiltered, and a null usage caches
            // nothing.
            repository.cache.compareBillCache[BillRepository.BillCache.CompareBillParams(accountNumber, premiseNumber, oneYear, gas)] = it
        }
        ServiceHelper.postResult(callback, ApiResponse(usage, error), Handler(Looper.getMainLooper()))
    }
}

package app.billing2

import app.billing3.Usage
import app.service.ResponseCallback
import app.service.SessionApi
import app.service.ApiResponse

/** The compare-bill reply as the comparison screen takes it: a result, or one of three failures. */
typealias BillingCycleConsumptionResponse = Usage

enum class ConsumptionErrorType { NO_DATA, PROCESSING }

/** The maintenance notice that came with a refused request (none is carried yet). */
class TotalResponse

interface ConsumptionResponseHandler : ResponseCallback<Usage?> {
    fun onConsumptionResponse(it: BillingCycleConsumptionResponse)
    fun onSystemError()
    fun onProcessingError(error: ConsumptionErrorType)
    fun onMaintenanceMode(totalResponse: TotalResponse?)

    /** A service error is a system error; a reply without data a processing error. */
    override fun onResult(result: ApiResponse) {
        val usage = result.data as? Usage
        when {
            result.error != null -> onSystemError()
            usage == null -> onProcessingError(ConsumptionErrorType.NO_DATA)
            else -> onConsumptionResponse(usage)
        }
    }
}

/** Gives the repository's usage as the comparison to show; [previousBill] tells the previous-bill comparison from the year-ago one. */
class UsageComparisonTransformer(val previousBill: Boolean) {
    fun BillingCycleConsumptionResponse.transformTo(electric: Boolean): Usage = this
}

/** The compare-bill call under the name the comparison screen uses. */
fun SessionApi.fetchComparison(accountNumber: String, premiseId: String, period: String, utility: String, handler: ConsumptionResponseHandler) =
    loadCompareBill(accountNumber, premiseId, period, utility, handler)

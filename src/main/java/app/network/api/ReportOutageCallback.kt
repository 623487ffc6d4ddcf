/*
 * Records the time of a successful account-level outage report and posts the outcome to the
 * handler on the main looper.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing3.Account2
import app.service.CallbackDispatch
import app.viewmodel.ReportOutageResponseHandler
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.ReportOutageTransactionEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

class ReportOutageCallback(
    private val repository: OutageRepository,
    private val account: Account2,
    private val callback: ReportOutageResponseHandler?
) : Function2<DraratixResponse<*>?, ServiceError?, Unit> {
    override fun invoke(p1: DraratixResponse<*>?, p2: ServiceError?) {
        if (p1 != null && p1.isSuccess) {
            val tx = p1.data as ReportOutageTransactionEntity?
            val key = OutageRepository.reportKey(account.accountNumber, "")
            OutageRepository.saveReportTime(System.currentTimeMillis(), key)
        }
        // The delivered value is true on success, false for a failed response, and null when no
        // response arrived.
        val loading = p1?.isSuccess
        val result = ApiResponse(loading, p2)
        Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, result))
    }
}

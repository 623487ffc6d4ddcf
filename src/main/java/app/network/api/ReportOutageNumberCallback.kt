/*
 * Records the time of a successful outage report made by account number and premise, then posts
 * the outcome to the handler on the main looper.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.service.CallbackDispatch
import app.viewmodel.ReportOutageResponseHandler
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

class ReportOutageNumberCallback(
    private val repository: OutageRepository,
    private val accountNumber: String,
    private val premiseId: String?,
    private val callback: ReportOutageResponseHandler?
) : Function2<DraratixResponse<*>?, ServiceError?, Unit> {
    override fun invoke(p1: DraratixResponse<*>?, p2: ServiceError?) {
        if (p1 != null && p1.isSuccess) {
            // A null premise uses an empty device part, matching how getCachedReport builds its
            // key.
            val dev = premiseId ?: ""
            val key = OutageRepository.reportKey(accountNumber, dev)
            OutageRepository.saveReportTime(System.currentTimeMillis(), key)
        }
        // ok is null when no response arrived; otherwise it holds the success flag.
        val ok = p1?.isSuccess
        val result = ApiResponse(ok, p2)
        Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, result))
    }
}

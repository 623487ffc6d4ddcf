/*
 * Passes outage tracker data from the response to the listener on the main looper, along with any
 * service error; the data is null when the response or its data is absent.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.service.AnyCallback as OutageTrackerListener
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.OutageTrackerData
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

class OutageTrackerCallback(private val callback: OutageTrackerListener?) :
    Function2<DraratixResponse<*>?, ServiceError?, Unit> {
    override fun invoke(p1: DraratixResponse<*>?, p2: ServiceError?) {
        val data = p1?.data as OutageTrackerData?
        val result = ApiResponse(data, p2)
        Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, result))
    }
}

/*
 * Passes the response's string-list data, with any error, to the multi-result listener on the main
 * thread.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.galberel.MultiResultListener
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

class ServiceListCallback(private val callback: MultiResultListener?) : Function2<DraratixResponse<List<String>>?, ServiceError?, Unit> {
    override fun invoke(response: DraratixResponse<List<String>>?, error: ServiceError?) {
        // The nullable cast sends null when the response or its data is missing. The listener may
        // be null and is passed through unchanged.
        Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, ApiResponse(response?.data as List<*>?, error)))
    }
}

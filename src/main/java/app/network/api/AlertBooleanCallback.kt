/*
 * Turns a network completion into a nullable Boolean success flag and posts it, with any error, to
 * the consumer on the main thread.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.service.AnyCallback as AlertConsumer
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

class AlertBooleanCallback(private val callback: AlertConsumer?) : Function2<DraratixResponse<*>?, ServiceError?, Unit> {
    override fun invoke(response: DraratixResponse<*>?, error: ServiceError?) {
        // A null response gives a null flag rather than false, so no response and a failed
        // response reach the consumer differently.
        Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, ApiResponse(response?.isSuccess, error)))
    }
}

/*
 * Passes the response data as a list, along with any error, to the account response handler on the
 * main thread.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing.flow.AccountResponseHandler
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

class DeviceListCallback(private val callback: AccountResponseHandler): Function2<DraratixResponse<*>?, ServiceError?, Unit> {
    override fun invoke(response: DraratixResponse<*>?, error: ServiceError?) {
        // The nullable cast lets a null response or null data through as null. Data that is not a
        // List throws on the calling thread, before anything is posted.
        Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, ApiResponse(response?.data as List<*>?, error)))
    }
}

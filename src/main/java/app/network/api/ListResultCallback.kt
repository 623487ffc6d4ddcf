package app.network.api

import android.os.Handler
import android.os.Looper
import app.service.ResponseCallback
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

// Posts the list payload of a response, with any error, to the callback on the main thread.
class ListResultCallback(
    private val callback: ResponseCallback<*>
) : Function2<DraratixResponse<List<Any?>>?, ServiceError?, Unit> {

    /**
     * A null response or a null data field posts a null payload alongside the error, so the
     * callback must tolerate both being null at once.
     */
    override fun invoke(response: DraratixResponse<List<Any?>>?, error: ServiceError?) {
        val payload = response?.data
        // Network callbacks arrive off the main thread; posting to the main looper keeps the
        // callback free to touch UI state.
        Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, ApiResponse(payload, error)))
    }
}

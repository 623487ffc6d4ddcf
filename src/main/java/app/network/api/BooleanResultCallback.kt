package app.network.api

import android.os.Handler
import android.os.Looper
import app.service.ResponseCallback as ResultCallback
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

// Posts whether the request succeeded, with any error, to the callback on the main thread.
internal class BooleanResultCallback(
    private val callback: ResultCallback<Boolean>
) : Function2<DraratixResponse<*>?, ServiceError?, Unit> {

    /**
     * Reports the response success flag rather than its body; a null response posts null, not
     * false.
     */
    override fun invoke(response: DraratixResponse<*>?, error: ServiceError?) {
        val result = response?.isSuccess
        Handler(Looper.getMainLooper()).post(
            CallbackDispatch(callback, ApiResponse(result, error))
        )
    }
}

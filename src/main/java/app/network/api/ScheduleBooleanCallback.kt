package app.network.api

import android.os.Handler
import android.os.Looper
import app.galberel.OverrideSaveListener
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

/**
 * Unlike the nullable flag callbacks, this one reports false when no response arrived.
 */
class ScheduleBooleanCallback(val callback: OverrideSaveListener) : Function2<DraratixResponse<*>?, ServiceError?, Unit> {
    override fun invoke(response: DraratixResponse<*>?, error: ServiceError?) {
        // The elvis turns a null response into false, so the listener always receives a non-null
        // Boolean alongside the error.
        Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, ApiResponse(response?.isSuccess ?: false, error)))
    }
}

/*
 * Posts the move-service confirmation entity taken from the response, with any error, to the
 * confirmation listener on the main thread.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.moving.ConfirmationListener
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

class MoveServiceConfirmationCallback(private val callback: ConfirmationListener?) : Function2<DraratixResponse<MoveServiceConfirmationEntity>?, ServiceError?, Unit> {
    override fun invoke(response: DraratixResponse<MoveServiceConfirmationEntity>?, error: ServiceError?) {
        // A null response or null data sends a null entity alongside the error. The listener may
        // itself be null, and it is passed through unchanged.
        Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, ApiResponse(response?.data as MoveServiceConfirmationEntity?, error)))
    }
}

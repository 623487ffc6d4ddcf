/*
 * Handles a session validation response. Success marks AccountService's accounts stale, and the
 * outcome is posted to the callback on the main thread: true, false, or null when no response
 * arrived.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.listeners.RefreshCallback
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

class SessionValidationCallback(private val session: AccountService, private val callback: RefreshCallback?) : (DraratixResponse<*>?, ServiceError?) -> Unit {
   override fun invoke(response: DraratixResponse<*>?, error: ServiceError?) {
      if (response != null && response.isSuccess) {
         AccountService.accountsStale = true
      }

      val success: Boolean? = if (response != null) response.isSuccess else null

      val result = ApiResponse(success, error)
      Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, result))
   }
}

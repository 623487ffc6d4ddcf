/*
 * Reports only whether a request succeeded: a null response counts as false. The Boolean is
 * posted, with any error, as an ApiResponse to the target on the main thread.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.galberel.CancelOverrideListener
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

class BooleanResultPoster(private val target: CancelOverrideListener?) : (DraratixResponse<*>?, ServiceError?) -> Unit {
   override fun invoke(response: DraratixResponse<*>?, error: ServiceError?) {
      val success: Boolean = if (response != null) response.isSuccess else false

      val result = ApiResponse(success, error)
      val target = this.target
      Handler(Looper.getMainLooper()).post(CallbackDispatch(target, result))
   }
}

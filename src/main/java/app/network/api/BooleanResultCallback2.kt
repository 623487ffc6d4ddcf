/*
 * Reduces any response to a success flag and posts it, with the error, to the callback on the main
 * thread.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.service.CallbackDispatch
import app.service.AnyCallback as BooleanCallback
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

internal class BooleanResultCallback2(
	private val callback: BooleanCallback?
) : (DraratixResponse<*>?, ServiceError?) -> Unit {

	override fun invoke(p1: DraratixResponse<*>?, p2: ServiceError?) {
		// A null response yields false, so a missing response and an unsuccessful one look alike
		// here.
		val wasSuccessful = p1?.isSuccess ?: false
		val apiResponse = ApiResponse(wasSuccessful, p2)
		Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, apiResponse))
	}
}

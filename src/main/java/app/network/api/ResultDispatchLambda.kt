package app.network.api

import android.os.Handler
import android.os.Looper
import app.service.CallbackDispatch
import app.service.AnyCallback as StringCallback
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

// Serves three different callbacks, selected by [type]
internal class ResultDispatchLambda(
    private val type: Int,
    private val data: Any?
) : (Any?, Any?) -> Unit {

	/**
	 * The meaning of both arguments depends on type, and a mismatched type causes a
	 * ClassCastException.
	 */
	override fun invoke(p1: Any?, p2: Any?) {
		when (type) {
			// Type 0 delivers the response string and the error to a StringCallback on the main
			// thread.
			0 -> {
				val response = p1 as DraratixResponse<String?>?
				val error = p2 as ServiceError?
				val value = if (response != null) response.data else null as String?
				val apiResponse = ApiResponse(value, error)
				val callback = data as StringCallback?
				Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, apiResponse))
			}
			// The other types of this merged class (a duration handler and an outage retry button) have no callers here.
			else -> throw IllegalArgumentException("type " + type)
		}
	}
}

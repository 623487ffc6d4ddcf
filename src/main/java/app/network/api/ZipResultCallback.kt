/*
 * Forwards the ZipEntity from a zip validation response, together with any error, to the callback
 * on the main thread.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.service.AnyCallback
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.ZipEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

internal class ZipResultCallback(
	private val callback: AnyCallback?
) : (DraratixResponse<ZipEntity>?, ServiceError?) -> Unit {

	override fun invoke(p1: DraratixResponse<ZipEntity>?, p2: ServiceError?) {
		// This is null when the response is null, so the callback must check the error or the
		// value.
		val zipValidationEntity = p1?.data
		val apiResponse = ApiResponse(zipValidationEntity, p2)
		Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, apiResponse))
	}
}

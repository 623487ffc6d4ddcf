/*
 * Routes OkHttp results to a coroutine continuation and Retrofit results to a PkceResponseHandler,
 * both wrapped in the same target. The target must be a CancellableContinuation for the OkHttp
 * methods and a PkceResponseHandler for the Retrofit ones, since each method casts it.
 */
package app.registration

import com.draratix.mobile.service.ServiceError
import app.service.ApiResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

internal class ServiceCallback(private val target: Any) : retrofit2.Callback<String>, okhttp3.Callback {
	override fun onFailure(e: Call, ex: IOException) {
		val continuation = target as CancellableContinuation<Response>
		// A cancelled continuation is skipped, so the failure is not delivered after cancellation.
		if (continuation.isCancelled) return
		continuation.resumeWith(Result.failure(ex))
	}

	override fun onResponse(e: Call, res: Response) {
		(target as CancellableContinuation<Response>).resumeWith(Result.success(res))
	}

	override fun onResponse(e: retrofit2.Call<String>, e0: retrofit2.Response<String>) {
		val handler = target as PkceResponseHandler
		val code = e0.raw().code
		// Any status other than exactly 200, other 2xx codes included, becomes a TC_UNKNOWN error
		// such as "Error: 404".
		if (code != 200) {
			handler.deliver(ApiResponse(null, ServiceError("TC_UNKNOWN", "Error: $code")))
		} else {
			handler.deliver(ApiResponse(e0.body(), null))
		}
	}

	override fun onFailure(e: retrofit2.Call<String>, ex: Throwable) {
		(target as PkceResponseHandler).deliver(ApiResponse(null, ServiceError(Exception(ex))))
	}
}

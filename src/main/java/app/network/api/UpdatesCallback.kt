/*
 * Picks the first update whose type is exactly "Global" from an updates response and posts it to
 * the caller on the main thread as a Credentials object. The update's title goes into username and
 * its message into password.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing3.Credentials
import app.service.CallbackDispatch
import app.service.ResponseCallback
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.UpdatesEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

/**
 * Service response callback for the global update message
 *
 */
class UpdatesCallback(private val callback: ResponseCallback<Credentials?>) : (DraratixResponse<*>?, ServiceError?) -> Unit {
    override fun invoke(draratixResponseWithResult: DraratixResponse<*>?, serviceError: ServiceError?) {
        // The result is null when there is no response, no data or no Global entry, and the
        // service error is passed through unchanged in every case.
        val entity = draratixResponseWithResult?.data as UpdatesEntity?
        val credentials = entity?.results?.firstOrNull { it.type == "Global" }?.let { credential ->
            Credentials().apply {
                username = credential.title
                password = credential.message
            }
        }
        val response = ApiResponse(credentials, serviceError)
        Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, response))
    }
}

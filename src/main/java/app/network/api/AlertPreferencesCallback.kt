/*
 * Converts an alert-preferences response into a list of Meter objects and hands it, with any
 * service error, to the caller's ResponseCallback. The list is built from the response data,
 * paired with the error in an ApiResponse, and posted to the main thread through a main-looper
 * Handler wrapped in CallbackDispatch.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing3.Meter
import app.service.CallbackDispatch
import app.service.ResponseCallback
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.AlertPreferencesEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

/**
 * Service response callback for alert preference
 *
 */
class AlertPreferencesCallback(private val callback: ResponseCallback<List<Meter>>) : (DraratixResponse<*>?, ServiceError?) -> Unit {
    override fun invoke(draratixResponseWithResult: DraratixResponse<*>?, serviceError: ServiceError?) {
        // A missing response or missing data yields an empty list rather than null, and null
        // entries in the preference list are dropped.
        val entity = draratixResponseWithResult?.data as AlertPreferencesEntity?
        val meters = entity?.alertPreferences?.mapNotNull {
            it?.let {
                // serial holds the program name, low the days before and high the threshold.
                Meter().apply {
                    low = it.daysPrior
                    high = it.alertThreshold
                    serial = it.programName
                }
            }
        } ?: emptyList()
        val response = ApiResponse(meters, serviceError)
        Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, response))
    }
}

/*
 * Turns a meter ping reply into a Preference and hands it, together with any service error, to an
 * OutageEligibilityHandler on the main thread.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing3.Preference
import app.service.CallbackDispatch
import app.viewmodel.OutageEligibilityHandler
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.MeterPingEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse
import kotlin.Function2
import kotlin.jvm.internal.Lambda

class MeterPingCallback(val callback: OutageEligibilityHandler?) : Lambda<Unit>(2), Function2<DraratixResponse<*>?, ServiceError?, Unit> {
    override fun invoke(response: DraratixResponse<*>?, serviceError: ServiceError?) {
        // The cast throws ClassCastException if data holds another non-null type; a null response
        // or null data yields null.
        val entity = response?.data as MeterPingEntity?
        val info = entity?.meterInfoEntity

        // Missing info falls back to false, false and an empty key, so an error reply still
        // produces a Preference.
        val eligibilityResponse = Preference().apply {
            dismissed = info?.isPowerResult ?: false
            seen      = info?.isVoltageResult ?: false
            key       = info?.voltageReads ?: ""
        }

        val apiResponse = ApiResponse(eligibilityResponse, serviceError)
        // Deliver the result on the main thread
        Handler(Looper.getMainLooper()).post(
            CallbackDispatch(callback, apiResponse)
        )
    }
}

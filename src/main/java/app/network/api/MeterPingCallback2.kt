/*
 * Turns a meter ping response into a Preference and passes it to the eligibility handler on the
 * main looper, together with any service error. The power result becomes dismissed, the voltage
 * result becomes seen, and the voltage reads become key.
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

class MeterPingCallback2(private val callback: OutageEligibilityHandler?) :
    Function2<DraratixResponse<*>?, ServiceError?, Unit> {
    override fun invoke(p1: DraratixResponse<*>?, p2: ServiceError?) {
        val meterPing = p1?.data as MeterPingEntity?
        val meterInfo = meterPing?.meterInfoEntity
        val result = Preference().apply {
            // Missing meter info leaves both flags false and the key empty rather than null.
            dismissed = meterInfo?.isPowerResult ?: false
            seen = meterInfo?.isVoltageResult ?: false
            key = meterInfo?.voltageReads ?: ""
        }
        val wrapped = ApiResponse(result, p2)
        // The service error is passed on even when data was parsed, so the handler can receive
        // both.
        Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, wrapped))
    }
}

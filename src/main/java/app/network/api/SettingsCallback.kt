/*
 * Converts a settings entity into ThermostatSettings and posts it, with any error, to the update
 * listener on the main thread. The kind chosen at construction picks the branch, and only kind 0
 * is handled. A null response or null data posts null settings.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing3.ThermostatSettings
import app.galberel.ThermostatUpdateListener
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.GalbeRelSettingsEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

class SettingsCallback(private val kind: Int, private val target: Any?) : Function2<Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?) {
        when (kind) {
            0 -> {
                val response = p0 as DraratixResponse<*>?
                val error = p1 as ServiceError?
                val result = response?.data as GalbeRelSettingsEntity?
                var settings: ThermostatSettings? = null
                if (result != null) {
                    // Only the exact strings HEAT and COOL are recognised. Any other value,
                    // including lowercase text or null, becomes Off.
                    val mode = when (result.mode) {
                        "HEAT" -> ThermostatSettings.HvacMode.Heat
                        "COOL" -> ThermostatSettings.HvacMode.Cool
                        else -> ThermostatSettings.HvacMode.Off
                    }
                    // The fallback here is On, not Off. For example, a fan value of "auto" in
                    // lowercase maps to On.
                    val fan = when (result.fan) {
                        "AUTO" -> ThermostatSettings.FanMode.Auto
                        "CIRCULATE" -> ThermostatSettings.FanMode.Circulate
                        else -> ThermostatSettings.FanMode.On
                    }
                    // Temperature and hold are copied straight from the entity without any
                    // conversion.
                    settings = ThermostatSettings(result.temp, mode, fan, result.hold)
                }
                // The target is cast nullably, so a null listener passes through to the dispatch.
                Handler(Looper.getMainLooper()).post(CallbackDispatch(target as ThermostatUpdateListener?, ApiResponse(settings, error)))
            }
            // The other kind of this merged class (a sheet button) has no callers here.
            else -> throw IllegalArgumentException("kind " + kind)
        }
    }
}

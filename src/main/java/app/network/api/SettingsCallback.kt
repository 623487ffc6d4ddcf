package app.network.api

import W.j_2
import android.os.Handler
import android.os.Looper
import app.billing3.ThermostatSettings
import app.compose.material.BottomSheetComponent
import app.compose.runtime.ComposeState
import app.outage.validate.ComposableLambdas
import app.galberel.ThermostatUpdateListener
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.GalbeRelSettingsEntity
import com.draratix.mobile.service.network.DraratixResponse
import com.google.android.gms.internal.measurement.B_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Kind 0 handles a thermostat settings response; any other kind renders a composable button, with
 * p0 as the composer and p1 as the change flags.
 */
class SettingsCallback(private val kind: Int, private val target: Any) : Function2<Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?) {
        when (kind) {
            0 -> {
                val response = p0 as DraratixResponse<Any>?
                val error = p1 as ServiceError?
                val result = response?.getData() as GalbeRelSettingsEntity?
                var settings: ThermostatSettings? = null
                if (result != null) {
                    // Mode strings other than HEAT or COOL, including null, fall back to Off.
                    val mode = when (result.mode) {
                        "HEAT" -> ThermostatSettings.HvacMode.Heat
                        "COOL" -> ThermostatSettings.HvacMode.Cool
                        else -> ThermostatSettings.HvacMode.Off
                    }
                    // Fan strings other than AUTO or CIRCULATE fall back to On.
                    val fan = when (result.fan) {
                        "AUTO" -> ThermostatSettings.FanMode.Auto
                        "CIRCULATE" -> ThermostatSettings.FanMode.Circulate
                        else -> ThermostatSettings.FanMode.On
                    }
                    settings = ThermostatSettings(result.temperature, mode, fan, result.hold)
                }
                Handler(Looper.getMainLooper()).post(CallbackDispatch(target as ThermostatUpdateListener, B_2(settings, error)))
            }
            else -> {
                val composer = p0 as j_2
                // Skip when the composition can be skipped
                if ((p1 as Int and 11) != 2 || !composer.t()) {
                    composer.K(-892739425)
                    var state = composer.f()
                    if (state === j_2.a_2.a) {
                        // The click lambda is created once and cached in the composer slot, so
                        // recompositions reuse the same handler, which sets shownValue to 1.
                        state = { (target as ComposeState).shownValue = 1 }
                        composer.D(state)
                    }
                    val clickHandler = state as Function0<Unit>
                    composer.C()
                    BottomSheetComponent.Button(clickHandler, null, false, null, null, ComposableLambdas.iconText, composer, 196614)
                } else {
                    composer.x()
                }
            }
        }
    }
}

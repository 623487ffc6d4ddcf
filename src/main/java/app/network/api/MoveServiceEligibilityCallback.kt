package app.network.api

import W.j_2
import android.os.Handler
import android.os.Looper
import app.billing3.SeamlessMoveEligibility
import app.compose.material.BottomSheetComponent
import app.compose.material.ComposeDefaults
import app.compose.material.ComposeValue
import app.compose.runtime.ComposeLambda
import app.moving.MoveEligibilityConsumer
import app.schedule.ScheduleHelper
import app.schedule.ScheduleSpec
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.MoveServiceEligibilityEntity
import com.draratix.mobile.service.network.DraratixResponse
import com.google.android.gms.internal.measurement.B_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Kind 0 handles a move eligibility response, kind 1 filters a date through ScheduleHelper, and
 * any other kind renders a composable button.
 */
class MoveServiceEligibilityCallback(private val kind: Int, private val target: Any) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(kind) {
            0 -> {
                val response = p1 as DraratixResponse<Any>?
                val error = p2 as ServiceError?
                val result = response?.getData() as MoveServiceEligibilityEntity?
                var eligibility: SeamlessMoveEligibility? = null
                if (result != null) {
                    // Only "Y" counts as seamless; missing move info falls back to empty ids and
                    // false flags, and a missing noun falls back to "residential".
                    eligibility = SeamlessMoveEligibility(result.seamlessFlag == "Y", result.queryStartPayload?.moveInfo?.serviceOrderId ?: "", result.queryStartPayload?.moveInfo?.packageId ?: "", result.queryStartPayload?.moveInfo?.rcdCapable ?: false,
                        result.queryStartPayload?.moveInfo?.serviceOff ?: false, result.queryStartPayload?.moveInfo?.appointmentRequired ?: false, result.queryStartPayload?.noun ?: "residential")
                }
                Handler(Looper.getMainLooper()).post(CallbackDispatch(target as MoveEligibilityConsumer, B_2(eligibility, error)))
                return Unit
            }
            1 -> {
                val moveDate = (p2 as Number).toLong()
                // Returns the date unchanged when it is selectable, otherwise null.
                return if (ScheduleHelper.isSelectableDate(target as ScheduleSpec, moveDate)) moveDate else null
            }
            else -> {
                val composer = p1 as j_2
                // Skip when the composition can be skipped
                if ((p2 as Int and 3) != 2 || !composer.t()) {
                    val state = target as ComposeValue
                    var changed = composer.J(state)
                    var block = composer.f()
                    // The click block is rebuilt when state changes, so the handler never holds a
                    // stale ComposeValue.
                    if (changed || block === j_2.a_2.a) {
                        block = ComposeLambda(2, state)
                        composer.D(block)
                    }
                    val clickHandler = block as Function0<Unit>
                    BottomSheetComponent.Button(clickHandler, null, false, null, null, ComposeDefaults.stickyFooter, composer, 196608)
                } else {
                    composer.x()
                }
                return Unit
            }
        }
    }

}

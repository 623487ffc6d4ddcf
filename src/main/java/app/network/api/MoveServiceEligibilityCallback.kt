/*
 * Handles a move-eligibility response by reducing the entity to a SeamlessMoveEligibility and
 * posting it, with any error, to the consumer on the main thread. The kind chosen at construction
 * decides the branch, and only kind 0 is handled. Any other kind throws when invoked.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing3.SeamlessMoveEligibility
import app.service.AnyCallback as MoveEligibilityConsumer
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.MoveServiceEligibilityEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

/**
 * The target must be a consumer for kind 0, because it is cast there without a null check. The
 * arguments arrive untyped and are cast inside the branch.
 */
class MoveServiceEligibilityCallback(private val kind: Int, private val target: Any) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(kind) {
            0 -> {
                val response = p1 as DraratixResponse<*>?
                val error = p2 as ServiceError?
                val result = response?.data as MoveServiceEligibilityEntity?
                var eligibility: SeamlessMoveEligibility? = null
                if (result != null) {
                    // The seamless flag is true only when the flag is exactly "Y". Missing move
                    // info falls back to empty ids and false flags, and a missing noun falls back
                    // to "residential".
                    eligibility = SeamlessMoveEligibility(result.seamlessFlag == "Y", result.queryStartPayload?.moveInfo?.serviceOrderID ?: "", result.queryStartPayload?.moveInfo?.packageID ?: "", result.queryStartPayload?.moveInfo?.rcdCapable ?: false,
                        result.queryStartPayload?.moveInfo?.serviceOff ?: false, result.queryStartPayload?.moveInfo?.appointmentRequired ?: false, result.queryStartPayload?.noun ?: "residential")
                }
                // A null eligibility still gets posted, so the consumer sees the error on its own.
                Handler(Looper.getMainLooper()).post(CallbackDispatch(target as MoveEligibilityConsumer, ApiResponse(eligibility, error)))
                return Unit
            }
            // The other kinds of this merged class (a move-date check and a sheet button) have no callers here.
            else -> throw IllegalArgumentException("kind " + kind)
        }
    }

}

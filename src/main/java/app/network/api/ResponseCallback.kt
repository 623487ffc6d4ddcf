/*
 * Adapts an enqueue-style two-argument lambda into a main-looper dispatch of an ApiResponse to a
 * stored handler, with the conversion chosen by an integer kind.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing.flow.ResponseHandler
import app.billing3.AutoPayResult
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.AutoPayTransactionEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

/**
 * kind picks the conversion and target is the handler it dispatches to. createAutoPay builds it
 * with kind 0 and a ResponseHandler.
 */
class ResponseCallbackRouter(private val kind: Int, private val target: Any) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            // Casts p1 to the autopay response and p2 to the error, and turns non-null data into
            // AutoPayResult(10). It then posts a CallbackDispatch to the main looper and returns
            // Unit.
            0 -> {
                val response = p1 as DraratixResponse<AutoPayTransactionEntity?>?
                val error = p2 as ServiceError?
                val result =
                    if (response?.data != null) AutoPayResult(10) else null
                Handler(Looper.getMainLooper()).post(
                    CallbackDispatch(
                        target as ResponseHandler,
                        ApiResponse(result, error)
                    )
                )
                return Unit
            }

            // The other kind of this merged class (a time value computation) has no callers here.
            else -> throw IllegalArgumentException("kind " + kind)
        }
    }
}

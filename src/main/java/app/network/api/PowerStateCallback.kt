package app.network.api

import androidx.compose.runtime.Composer
import android.os.Handler
import android.os.Looper
import app.service.AnyCallback as PowerStateConsumer
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse
import kotlin.jvm.functions.Function3

/**
 * Kind 0 handles a power state response, with payload as the consumer; any other kind renders the
 * target composable with payload as its scope.
 */
class PowerStateCallback(private val target: Any, private val kind: Int, private val payload: Any?) : Function2<Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?) {
        when (kind) {
            0 -> {
                val response = p0 as DraratixResponse<*>?
                val error = p1 as ServiceError?
                if (response != null && response.isSuccess) {
                    // The account list is marked stale (as SessionValidationCallback does) on the calling
                    // thread before the main-thread post: the next fetch reloads it with the new default.
                    AccountService.accountsStale = true
                }
                // A null result here means no response at all, which differs from false for a
                // failed response.
                Handler(Looper.getMainLooper()).post(CallbackDispatch(payload as PowerStateConsumer?, ApiResponse(if (response != null) response.isSuccess else null, error)))
            }
            else -> {
                val composer = p0 as Composer
                // Skip when the composition can be skipped
                if ((p1 as Int and 11) != 2 || !composer.skipping) {
                    (target as Function3<Any?, Composer, Int, Unit>).invoke(payload, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

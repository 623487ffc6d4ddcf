/*
 * Backs three lambda bodies selected by mode. Mode 0 handles an auto-pay transaction response and
 * posts the result to an AutoPayCallback on the main thread. Mode 1 emits a Compose TextButton
 * wired to a reload of the captured target. Any other mode emits Text showing the captured string.
 * arg must have the type its mode casts to, or the cast throws.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.autopay.AutoPayCallback
import app.outage.validate.ComposableLambdas
import app.outage.validate.ReloadClickHandler
import app.payment.AutoPayResult
import app.reload.ReloadTarget
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.AutoPayTransactionEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

// One class backs several lambdas; mode picks the body and arg is the captured value.
class ModeLambda(private val mode: Int, private val arg: Any?) : (Any?, Any?) -> Any {
   override fun invoke(first: Any?, second: Any?): Any {
      when (mode) {
         0 -> {
            val response = first as DraratixResponse<*>?
            val error = second as ServiceError?
            val result = if ((if (response != null) response.data as AutoPayTransactionEntity? else null) != null) AutoPayResult(10) else null
            val apiResult = ApiResponse(result, error)
            val callback = arg as AutoPayCallback
            Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, apiResult))
            return Unit
         }
         1 -> {
            val composer = first as Composer
            // When the changed flags show no changed input and the composer may skip, the whole
            // body is skipped.
            if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               composer.startReplaceableGroup(-892819849)
               val target = arg as ReloadTarget
               val changed = composer.changed(target)
               // The click handler is rebuilt only when the target changed or nothing was
               // remembered yet, so recompositions reuse one instance.
               var onClick = composer.rememberedValue()
               if (changed || onClick === Composer.Empty) {
                  onClick = ReloadClickHandler(target)
                  composer.updateRememberedValue(onClick)
               }
               val clickHandler = onClick as () -> Unit
               composer.endReplaceableGroup()
               TextButton(clickHandler, null, false, null, null, null, null, null, null, ComposableLambdas.textButton, composer, 805306368, 510)
            }
            return Unit
         }
         else -> {
            val composer = first as Composer
            if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               Text(arg as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            return Unit
         }
      }
   }
}

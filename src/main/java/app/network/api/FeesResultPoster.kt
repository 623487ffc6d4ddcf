/*
 * Turns a payment fees response into PaymentExtras and posts it with the error to the target on
 * the main thread. A null response or payload posts null extras.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing3.PaymentExtras
import app.move.ui.ScreenCallback
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.PaymentFeesEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

class FeesResultPoster(private val target: ScreenCallback?) : (DraratixResponse<*>?, ServiceError?) -> Unit {
   override fun invoke(response: DraratixResponse<*>?, error: ServiceError?) {
      val fees: PaymentFeesEntity? = if (response != null) response.data as PaymentFeesEntity? else null

      var extras: PaymentExtras? = null
      if (fees != null) {
         // A missing fee or percent defaults to 0.
         val fee: Float = fees.convenienceFee ?: 0.0F

         // The code is matched after uppercasing, so "surcharge" maps to SURCHARGE. A null or any
         // other code maps to NONE.
         val category: String? = fees.convenienceFeeCategoryCode?.uppercase()
         val feeType = when (category) {
            "SURCHARGE" -> PaymentExtras.FeeType.SURCHARGE
            "CONVENIENCE" -> PaymentExtras.FeeType.CONVENIENCE
            else -> PaymentExtras.FeeType.NONE
         }

         val percent: Float = fees.convenienceFeePercent ?: 0.0F

         extras = PaymentExtras(fees.paymentAmount, fee, feeType, percent, fees.totalAmount, fees.paymentMethod)
      }

      val result = ApiResponse(extras, error)
      val mainLooper = Looper.getMainLooper()
      Handler(mainLooper).post(CallbackDispatch(target, result))
   }
}

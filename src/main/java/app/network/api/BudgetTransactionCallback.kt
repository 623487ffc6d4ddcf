/*
 * Maps a budget billing transaction response to a Memo whose text is the confirmation number, then
 * posts it with any error to the confirmation callback on the main thread.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing.ConfirmationCallback
import app.billing3.Memo
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.BudgetBillingTransactionEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

internal class BudgetTransactionCallback(
    private val callback: ConfirmationCallback
) : Function2<DraratixResponse<BudgetBillingTransactionEntity>?, ServiceError?, Unit> {

    override fun invoke(response: DraratixResponse<BudgetBillingTransactionEntity>?, error: ServiceError?) {
        val dto = response?.data

        // Map the raw confirmation entity to the Memo model.
        val memo = dto?.let {
            Memo().apply { text = it.confirmationNumber }
        }
        Handler(Looper.getMainLooper())
            .post(CallbackDispatch(callback, ApiResponse(memo, error)))
    }
}

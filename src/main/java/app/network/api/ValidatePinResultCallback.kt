/*
 * Converts a PIN validation response into a ValidatePinInfo and posts it, with any error, to the
 * callback on the main thread.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing3.FlowResultItems
import app.billing3.UserAccountDetails
import app.billing3.ValidatePinInfo
import K5.CallbackDispatcher
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.ValidatePinEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

internal class ValidatePinResultCallback(
    private val callback: CallbackDispatcher
) : Function2<DraratixResponse<ValidatePinEntity>?, ServiceError?, Unit> {

    override fun invoke(response: DraratixResponse<ValidatePinEntity>?, error: ServiceError?) {
        // Map the raw entity into the flat ValidatePinInfo model the callback expects.
        val adapted = response?.data?.let { entity ->
            ValidatePinInfo(
                userAccountDetails = entity.userAccounts?.mapTo(ArrayList()) {
                    UserAccountDetails(
                        it.accountNumber, it.street, it.unit
                    )
                },
                flowResult = entity.flowResult?.mapTo(ArrayList()) { FlowResultItems(it.email) },
                isMultiple = entity.isMultiple
            )
        }
        // When the response has no data, adapted is null and only the error is delivered.
        Handler(Looper.getMainLooper()).post(
            CallbackDispatch(callback, ApiResponse(adapted, error))
        )
    }
}

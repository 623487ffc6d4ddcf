/*
 * Passes the address lookup list from a response unchanged to the meter lookup callback on the
 * main thread.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.binding.MeterLookupCallback
import app.service.CallbackDispatch
import com.draratix.mobile.service.entity.AddressLookUpEntity
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

internal class ListResultCallback2(
	private val mAddressLookupCallback: MeterLookupCallback?
) : (DraratixResponse<List<AddressLookUpEntity>>?, ServiceError?) -> Unit {

	override fun invoke(p1: DraratixResponse<List<AddressLookUpEntity>>?, p2: ServiceError?) {
		// The list is null when no response arrived; an empty list is passed on as-is.
		val data = p1?.data
		val apiResponse = ApiResponse(data, p2)
		Handler(Looper.getMainLooper()).post(CallbackDispatch(mAddressLookupCallback, apiResponse))
	}
}

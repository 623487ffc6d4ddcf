/*
 * Turns an alert-language response into an AccountHolder marked Spanish or English. It then posts
 * that value, with any error, to the callback on the main thread.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.alerts.LanguageCallback
import app.billing3.AccountHolder
import app.billing3.Language
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.AlertLanguageEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

internal class AlertLanguageCallback(
	private val callback: LanguageCallback?
) : (DraratixResponse<AlertLanguageEntity>?, ServiceError?) -> Unit {

	override fun invoke(p1: DraratixResponse<AlertLanguageEntity>?, p2: ServiceError?) {
		val entity = p1?.data

		val reference = if (entity != null) {
			AccountHolder().apply {
				// Only the exact string "Spanish" selects Spanish; "spanish", null or any other
				// value gives English.
				person = if (entity.language == "Spanish") Language.Spanish else Language.English
			}
		} else {
			// With no data the callback receives a null value, and the error is passed through
			// unchanged.
			null
		}

		val apiResponse = ApiResponse(reference, p2)
		Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, apiResponse))
	}
}

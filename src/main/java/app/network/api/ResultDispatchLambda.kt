package app.network.api

import android.os.Handler
import android.os.Looper
import app.compose.Composer
import app.event.ViewEvent
import app.input.DurationHandler
import app.measure.DurationValue
import app.outage.OutageComposables
import O5.OutageRetryAction
import app.outage.OutageViewModel
import app.service.CallbackDispatch
import app.settings.StringCallback
import app.widget.Buttons
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.network.DraratixResponse
import com.google.android.gms.internal.measurement.B_2

// Serves three different callbacks, selected by [type]
internal class ResultDispatchLambda(
    private val type: Int,
    private val data: Any?
) : (Any?, Any?) -> Unit {

	/**
	 * The meaning of both arguments depends on type, and a mismatched type causes a
	 * ClassCastException.
	 */
	override fun invoke(p1: Any?, p2: Any?) {
		when (type) {
			// Type 0 delivers the response string and the error to a StringCallback on the main
			// thread.
			0 -> {
				val response = p1 as DraratixResponse<String?>?
				val error = p2 as ServiceError?
				val value = if (response != null) response.data else null as String?
				val apiResponse = B_2(value, error)
				val callback = data as StringCallback?
				Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, apiResponse))
			}
			// Type 1 ignores the view event and forwards only the duration.
			1 -> {
				val viewEvent = p1 as ViewEvent?
				val duration = (p2 as DurationValue).duration
				(data as DurationHandler).onDuration(duration)
			}
			else -> {
				val composer = p1 as Composer?
				// Skip when the inputs are unchanged and recomposition can be skipped
				if (((p2 as Number).toInt() and 11) != 2 || !composer!!.isSkipping()) {
					composer!!.startReplaceGroup(-1585491047)
					val viewModel = data as OutageViewModel?
					val changed = composer.changed(viewModel)
					// The retry action is rebuilt only when the view model changes or nothing has
					// been remembered yet. This keeps the same lambda across recompositions.
					var onRetry = composer.rememberedValue()
					if (changed || onRetry === Composer.ComposerEmpty) {
						onRetry = OutageRetryAction(viewModel)
						composer.updateRememberedValue(onRetry)
					}
					val retry = onRetry as () -> Unit
					composer.endReplaceGroup()
					Buttons.button(retry, null, false, null, null, null, null, null, null, OutageComposables.retryButtonContent, composer, 805306368, 510)
				} else {
					composer.skipToGroupEnd()
				}
			}
		}
	}
}

package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing.flow.AccountResponseHandler
import app.billing3.Reference2
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.EnergyTipEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

// `kind` 0 maps the energy tips response.
internal class EnergyTipCallback(
    private val kind: Int,
    private val callback: Any
) : Function2<Any?, Any?, Unit> {

    /**
     * The casts rely on the caller building the instance with the kind matching its arguments; a
     * mismatch throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) = when (kind) {
        // Kind 0 expects a response and error; the callback must then be an
        // AccountResponseHandler.
        0 -> handleEnergyTipsResponse(p1 as DraratixResponse<List<EnergyTipEntity?>>?, p2 as ServiceError?)
        // The other kind of this merged class (the validate screen's info sheet) has no callers here.
        else -> throw IllegalArgumentException("kind " + kind)
    }

    /**
     * Null entities are skipped, so the tip list may be shorter than the response list.
     */
    private fun handleEnergyTipsResponse(
        response: DraratixResponse<List<EnergyTipEntity?>>?,
        error: ServiceError?
    ) {
        // Map the raw tip entities to the Reference2 models the callback expects.
        val tips = response?.data?.mapNotNull { entity ->
            entity?.let { Reference2().apply { key = it.title; value = it.shortBody } }
        }
        Handler(Looper.getMainLooper())
            .post(CallbackDispatch(callback as AccountResponseHandler, ApiResponse(tips, error)))
    }
}

package app.network.api

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composer
import app.billing.flow.AccountResponseHandler
import app.billing3.Reference2
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.EnergyTipEntity
import com.draratix.mobile.service.network.DraratixResponse
import com.google.android.gms.internal.measurement.B_2
import registration.validate.ActionHandlerLambda
import registration.validate.CancelActionLambda
import registration.validate.ValidateScreenLambdas

// One class, two uses. `kind` 0 maps the energy tips response; any other kind emits the info modal content.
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
        else -> emitInfoModal(p1 as Composer, (p2 as Number).toInt())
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
            .post(CallbackDispatch(callback as AccountResponseHandler, B_2(tips, error)))
    }

    /**
     * For non-zero kinds the callback must be an ActionHandlerLambda and p2 the Compose change
     * flags.
     */
    @Suppress("UNCHECKED_CAST")
    private fun emitInfoModal(composer: Composer, changed: Int) {
        // Skips recomposition only when no inputs changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(452335452)
            val actionHandler = callback as ActionHandlerLambda
            val handlerChanged = composer.changed(actionHandler)
            var onCancel = composer.rememberedValue()
            // Reuse the remembered cancel action unless the handler changed.
            if (handlerChanged || onCancel === Composer.Empty) {
                onCancel = CancelActionLambda(actionHandler)
                composer.updateRememberedValue(onCancel)
            }
            composer.endReplaceGroup()
            S.h0_2.b(
                onCancel as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                ValidateScreenLambdas.infoModalSheetContent,
                composer,
                805306368,
                510
            )
        }
    }
}

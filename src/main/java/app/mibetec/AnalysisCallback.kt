package app.mibetec

import app.billing3.Usage
import app.service.ResponseCallback
import app.service.ApiResponse

/** Hands a usage comparison result (electric or gas) to the usage card. */
class AnalysisCallback(private val isElectric: Boolean, private val model: MibeTecViewModel) : ResponseCallback<Usage?> {
    override fun onResult(result: ApiResponse) {
        model.onAnalysisLoaded(isElectric, result.data as? Usage, !result.isSuccessful())
    }
}

package app.data.store

import P1.b_2

import androidx.datastore.core.CorruptionException

import com.google.android.gms.internal.measurement.B_2

import app.billing3.AccountDetails
import app.selection.SelectionState
import app.service.ResponseCallback

/**
 * Serves as both a corruption handler and a response callback; which role works depends on the
 * constructor used.
 */
class SerializerAdapter : b_2<Any?>, ResponseCallback {

    // Holds either the corruption fallback function or the selection state, depending on the constructor used.
    @JvmField
    val delegate: Any

    constructor(produceNewData: (CorruptionException) -> Any?) {
        delegate = produceNewData
    }

    constructor(selectionState: SelectionState) {
        delegate = selectionState
    }

    /**
     * Applies only to successful responses; a failed response leaves the selection unchanged.
     */
    override fun onResult(response: B_2) {
        if (response.a()) {
            // Throws a cast exception if this instance was built with the corruption fallback.
            val activeConnection = (response.a as AccountDetails).activeConnection
            (delegate as SelectionState).selectedOption = activeConnection
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(exception: CorruptionException): Any? {
        // Throws a cast exception if this instance was built with a selection state.
        return (delegate as (CorruptionException) -> Any?)(exception)
    }

}

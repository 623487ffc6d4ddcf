package app.data.store

import app.service.ApiResponse

import app.billing3.AccountDetails
import app.prepaid.PrepaidSession as SelectionState
import app.service.ResponseCallback

/**
 * Copies the refreshed account's option into the selection state. (R8 had merged this callback
 * with DataStore's ReplaceFileCorruptionHandler, which the library itself provides.)
 */
class SerializerAdapter(selectionState: SelectionState) : ResponseCallback<AccountDetails> {

    @JvmField
    val delegate: Any = selectionState

    /**
     * Applies only to successful responses; a failed response leaves the selection unchanged.
     */
    override fun onResult(response: ApiResponse) {
        if (response.isSuccessful()) {
            val activeConnection = (response.data as AccountDetails).accountStatus
            (delegate as SelectionState).selectedOption = activeConnection
        }
    }
}

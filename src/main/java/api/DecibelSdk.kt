package api

import app.session3.Customer
import options.MaskingType

/** What the app calls on the session-replay SDK. */
interface DecibelSdk {
    fun initialize(customer: Customer)

    fun setAutoMasking(viewTypes: List<MaskingType>)

    fun addAppSessionEventListener(listener: (String) -> Unit)
}

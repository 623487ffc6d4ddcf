/*
 * Editable address for the stop-service flow, mirrored into the shared activity state. The street
 * and city fields start blank, while state and zip are seeded from the shared address.
 * updateAddress writes the shared address first and then its own observable copies, so both stay
 * in step.
 */
package app.stopservice

import app.account.ObservableViewModel
import app.observable.field
import app.billing3.CustomerInfo as Address

class StopAddressEditor(
    val activityViewModel: StopServiceState
): ObservableViewModel() {

    var street : String by field(null, "", 917)
    var city : String by field(null, "", 160)
    var state : Address.AddressType? by field(null, activityViewModel.address.type, 907)
    var zip: String by field(null, activityViewModel.address.zip, 1020)
    var zipErrorText: String by field(null, "", 1023)

    @JvmField var modified = false
    val isModified: Boolean get() = modified

    /** Drops the address entered before, so the step starts blank again. */
    fun clearPreviousCustomerInfo() {
        activityViewModel.address = Address()
    }

    /**
     * Both street lines of the shared address receive street1. notifyAllChanged runs last, so
     * observers see all four updated values together rather than one property at a time.
     */
    fun updateAddress(street1: String, city1: String, zip1: String, state: Address.AddressType?) {
        with(activityViewModel.address) {

            this.street = street1
            this.street2 = street1

            type = state

            this.city = city1

            this.zip = zip1

        }
        this.street = street1
        this.city = city1
        this.state = state
        this.zip = zip1
        notifyAllChanged()
    }
}

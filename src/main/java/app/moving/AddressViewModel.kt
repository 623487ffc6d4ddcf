/*
 * Exposes the primary address fields for binding, each tied to primaryAddress on the shared
 * MoveServiceViewModel. setAddress fills all four fields in one call and then asks observers to
 * refresh.
 */
package app.moving

import app.account.ObservableViewModel
import app.billing3.CustomerInfo as Address
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel

class AddressViewModel(private val activityViewModel: MoveServiceViewModel) : ObservableViewModel() {

    /**
     * Each lambda copies a new value into primaryAddress. The second argument is read from
     * primaryAddress when this view model is built.
     */
    var street: String by binding({ activityViewModel.primaryAddress.streetAddress = it }, activityViewModel.primaryAddress.streetAddress, 917)
    var city: String? by binding({ activityViewModel.primaryAddress.city = it }, activityViewModel.primaryAddress.city, 160)
    var state: Address.AddressType? by binding({ activityViewModel.primaryAddress.state = it }, activityViewModel.primaryAddress.state, 907)
    var zip: String by binding({ activityViewModel.primaryAddress.zip = it }, activityViewModel.primaryAddress.zip, 1020)
    var zipErrorText: String by binding(null, "", 1023)

    var hasError = false
    var isAddressLoaded: Boolean = false

    fun setAddress(tempStreet: String, tempCity: String, tempZip: String, tempState: Address.AddressType?) {
        this.street = tempStreet
        // The street also goes to primaryAddress.street, which is separate from the streetAddress
        // field that the street delegate's lambda writes.
        activityViewModel.primaryAddress.street = tempStreet
        this.city = tempCity
        activityViewModel.primaryAddress.city = tempCity
        this.state = tempState
        activityViewModel.primaryAddress.state = tempState
        this.zip = tempZip
        activityViewModel.primaryAddress.zip = tempZip

        notifyAllChanged()
    }


}

/*
 * Holds the state of the new-address form on the move-service flow. Some values are delegated to
 * MiscUtils descriptors that carry a field id for change notification, while the plain flags and
 * strings are ordinary fields.
 */
package app.moving

import app.account.ObservableViewModel
import app.render.MiscUtils
import app.service.MoveServiceApi
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.entity.AptNoData
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel

class AddressValidationViewModel(
    val activityViewModal: MoveServiceViewModel
) : ObservableViewModel() {

    var zipValidated: Boolean? = null

    /**
     * Taken from the application's service factory when the model is constructed.
     */
    val accountService: MoveServiceApi =
        DraratixMobileApplication.serviceFactory.moveServiceApi

    var fullAddress: String = ""
    @JvmField var streetAddress: String = ""
    @JvmField var city: String = ""

    /**
     * Each descriptor gets this model, no change callback, a default value and one field id; here
     * the default is false and the id is 994.
     */
    private var validZip by MiscUtils.createDescriptor(this, null, false, intArrayOf(994))
    var initialLoad: Boolean? = true
    var compressedAddress: String by MiscUtils.createDescriptor(this, null, "", intArrayOf(170))
    var aptNoAptNoData: List<AptNoData> by MiscUtils.createDescriptor(this, null, ArrayList(), intArrayOf(86))
    var apiError by MiscUtils.createDescriptor(this, null, false, intArrayOf(78))

    // The new-address form: ZIP, street and unit as entered, and the lookup flags
    @JvmField val activityViewModel: MoveServiceViewModel = activityViewModal
    val moveServiceViewModel: MoveServiceViewModel get() = activityViewModal
    /**
     * These plain flags are separate fields, and nothing here keeps them in step with the
     * delegated validZip and apiError.
     */
    @JvmField var validZipValue = false
    @JvmField var apiErrorValue = false
    var validZipState = false
    var formCleared = false
    var zipCode: String = ""
    var apartmentNumber: String = ""
    fun getAptNoData(): List<AptNoData> = aptNoAptNoData
}

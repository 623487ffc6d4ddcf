package app.moving

import app.service.ResponseCallback
import com.draratix.mobile.service.entity.ZipEntity
import app.service.ApiResponse

/** Answer of the ZIP check of the new address: stores whether the ZIP is served, then notifies 994 and 695. */
class ZipCheckCallback(private val model: AddressValidationViewModel) : ResponseCallback<Any> {
    override fun onResult(result: ApiResponse) {
        model.zipValidated = result.isSuccessful() && (result.data as? ZipEntity)?.isValidZipCode == true
        model.validZipValue = false
        model.notifyFieldChanged(994)
        model.notifyFieldChanged(695)
    }
}

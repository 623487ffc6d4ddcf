package app.input

import com.draratix.mobile.R
import com.draratix.mobile.ui.more.moving.move_service.NewAddressFragment

/** Shows the ZIP check's outcome on the new-address form: the street button for a served ZIP, else an error. */
class ZipValidationListener(private val kind: Int, private val fragment: NewAddressFragment) : (Int) -> Unit {
    override fun invoke(field: Int) {
        if (field != 994) return
        val valid = fragment.model.zipValidated == true
        fragment.binding.textInput.isEnabled = true
        fragment.binding.secondButton.isEnabled = valid
        if (!valid) fragment.binding.wrapper.error = fragment.getString(R.string.move_zip_code_error)
    }
}

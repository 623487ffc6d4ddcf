package app.move.ui

import app.account.ObservableViewModel
import app.render.MiscUtils
import app.service.AccountApi
import app.service.MoveServiceApi
import com.draratix.mobile.DraratixMobileApplication

/**
 * Collects the lookup inputs; the two validity flags below read the raw text fields, not the
 * observable properties.
 */
class UnauthAccountLookupViewModel: ObservableViewModel() {
    private val moveRepository: AccountApi =
        DraratixMobileApplication.Services.serviceFactory.accountApi

    private val accountRepository: MoveServiceApi =
        DraratixMobileApplication.Services.serviceFactory.moveServiceApi

    /**
     * Raw text entered by the user; length only is checked by isAccountNumberInvalid.
     */
    var lastFourDigits: String = ""
    /**
     * Checked by isCustomerTypeInvalid; lengths 1 to 9 count as valid, empty or 10 and above do
     * not.
     */
    var phoneNumber: String = ""
    var secondaryValue: String = ""
    var tertiaryValue: String = ""

    var loading: Boolean? by MiscUtils.createDescriptor(this, null, false, 480)

    var accountNumber: String by MiscUtils.createDescriptor(this, null, "", 17)

    var customerType: String by MiscUtils.createDescriptor(this, null, "", 228)

    // Invalid only when partially entered (1 to 9 characters)
    val isCustomerTypeInvalid: Boolean
        get() = phoneNumber.length !in 1..9

    // Invalid only when partially entered (1 to 3 characters)
    val isAccountNumberInvalid: Boolean
        get() = lastFourDigits.length !in 1..3

    /**
     * Readable from outside but assignable only inside this class.
     */
    var loadingCache: Boolean? = null
        private set
}

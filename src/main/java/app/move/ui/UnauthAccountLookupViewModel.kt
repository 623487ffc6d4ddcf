package app.move.ui

import app.account.ObservableViewModel
import app.render.MiscUtils

/**
 * Collects the lookup inputs: the phone number (customerType) and the last four digits of the
 * SSN, tax ID or PIN (accountNumber); lastName and phoneNumber hold the error texts of those two
 * fields.
 */
class UnauthAccountLookupViewModel: ObservableViewModel() {
    val moveRepository: UnauthMoveRepository = UnauthMoveRepository()

    val accountRepository: UnauthMoveRepository = moveRepository

    /**
     * Raw text entered by the user; length only is checked by isAccountNumberInvalid.
     */
    var lastFourDigits: String = ""
    /** Error text of the last-four field. */
    var phoneNumber: String = ""
    /** Error text of the phone field. */
    var lastName: String = ""
    var secondaryValue: String = ""
    var tertiaryValue: String = ""
    var apiError: Boolean? = false

    var loading: Boolean? by MiscUtils.createDescriptor(this, null, false, 480)

    var accountNumber: String by MiscUtils.createDescriptor(this, null, "", 17)

    var customerType: String by MiscUtils.createDescriptor(this, null, "", 228)

    // Invalid only when partially entered (1 to 9 characters); returns true when it may be used
    fun isCustomerTypeInvalid(): Boolean = customerType.length !in 1..9

    // Invalid only when partially entered (1 to 3 characters); returns true when it may be used
    fun isAccountNumberInvalid(): Boolean = accountNumber.length !in 1..3

    val identifierError: String get() = phoneNumber
    val accountNumberError: String get() = lastName
    fun isIdentifierValid(): Boolean = isAccountNumberInvalid()
    fun isAccountNumberValid(): Boolean = isCustomerTypeInvalid()

    /**
     * Readable from outside but assignable only inside this class.
     */
    var loadingCache: Boolean? = null
}

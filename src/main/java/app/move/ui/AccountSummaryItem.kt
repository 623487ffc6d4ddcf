/*
 * Wraps one looked-up account's details for data binding and derives two display strings from
 * them. One hides all but the last four characters of the account number. The other returns the
 * part of the street address after its first asterisk.
 */
package app.move.ui

import androidx.databinding.BaseObservable
import app.service.StringResolver
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity

class AccountSummaryItem : BaseObservable() {

    lateinit var accountDetails: UnauthAccountLookupResponseEntity.AccountDetails
    var selected: Boolean = false
    lateinit var selectionListener: StringResolver

    fun maskAccountNumber(): String {
        var maskedString = ""
        val numberString = accountDetails.accountNumber
        val numberStringLength = numberString.length
        // This is the number of leading characters to mask; for example "123456789" gives 5 and
        // yields "*****6789", while a four-character number gives 0 and is returned unchanged.
        var replacementStringLength = numberStringLength - 4
        // Bounds checking
        if (numberString != null && numberString.isNotEmpty()) {
            maskedString = numberString
            if (replacementStringLength > numberString.length) {
                replacementStringLength =
                    numberString.length
            }
            if (replacementStringLength < 0) {
                // An account number of 1 to 3 characters makes the count negative and lands here,
                // whereas an empty one skips the block and returns "".
                throw Exception("End index cannot be greater than start index")
            } else if (replacementStringLength != 0) {
                // Check for string replacement length. If greater than 0, proceed
                // with StringBuilder to create the replacement string
                val sbRepString = StringBuilder(replacementStringLength)
                for (i in 0 until replacementStringLength) {
                    sbRepString.append('*')
                }
                // Return the replaced string
                maskedString = numberString.substring(0, 0) + sbRepString.toString() + numberString.substring(replacementStringLength)
            }
        }

        return maskedString
    }

    /**
     * Returns "" for a null address, an address with no asterisk, or one whose first asterisk is
     * at index 0 or 1; otherwise "12*Main St" gives "Main St".
     */
    fun getMaskedTail(): String {
        accountDetails.streetAddress?.let {
            val asteriskIndex = it.indexOf("*")
            if (asteriskIndex > 1) {
                return accountDetails.streetAddress?.substring(asteriskIndex + 1) ?: ""
            }
        }
        return ""
    }
}

/*
 * Plain, non-observable holder for the account number, customer type, looked-up accounts (empty by
 * default) and an error message.
 */
package app.move.ui

import androidx.lifecycle.ViewModel
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity

class AccountSelectionViewModel: ViewModel() {
    var accountNumber: String? = null
    var customerType: String? = null
    var accounts: List<UnauthAccountLookupResponseEntity> = listOf()
    var errorMessage: String? = null
}

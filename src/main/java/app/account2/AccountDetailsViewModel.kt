/*
 * When property 210 changes, the view model sets its loading flag and asks the account service to
 * fetch details for the selected account, passing an AccountDetailsCallback bound to itself. With
 * no selected account nothing is fetched and the flag is left as it was.
 */
package app.account2

import app.account.AccountViewModel
import app.billing3.AccountDetails
import app.binding.IntCallbackListenerAdapter
import app.render.MiscUtils

class AccountDetailsViewModel : AccountViewModel() {
    init {
        addObserver(
                IntCallbackListenerAdapter { propertyId: Int ->
                    when (propertyId == 210) {
                        true -> {

                            val selectedAccount = accountService.getSelectedAccount()
                            when (selectedAccount != null) {
                                true -> {
                                    // The flag is set before the fetch starts, so isLoading and
                                    // showProgress report true while the request is pending.
                                    accountDetailsLoading = true
                                    val callback = AccountDetailsCallback(this@AccountDetailsViewModel)
                                    accountService.fetchAccountDetails(selectedAccount, callback)
                                }

                                false -> {
                                }
                            }
                        }

                        false -> {
                        }
                    }
                }
        )
    }

    /**
     * The delegate starts at false and backs accountDetailsLoading.
     */
    private val accountDetailsLoadingState = MiscUtils.createDescriptor(this, null, false, intArrayOf(9))
    var accountDetailsLoading: Boolean by accountDetailsLoadingState

    /** The selected account's details as AccountDetailsCallback last received them (null until then). */
    var details: AccountDetails? = null

    override fun isLoading() = accountDetailsLoading
    fun showProgress() = accountDetailsLoading
    /**
     * This is null when no account is selected.
     */
    fun getStatus() = accountService.getSelectedAccount()?.status
}

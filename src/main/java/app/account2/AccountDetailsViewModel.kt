package app.account2

import app.account.AccountViewModel
import app.binding.IntCallbackListenerAdapter
import app.render.MiscUtils

class AccountDetailsViewModel : AccountViewModel() {
    init {
        // Reacts only to changes of property 210; other property ids are ignored.
        addListener(
                IntCallbackListenerAdapter { propertyId: Int ->
                    when (propertyId == 210) {
                        true -> {

                            val selectedAccount = moveServiceApi.getSelectedAccount()
                            // With no selected account, nothing is fetched and the loading flag
                            // stays as it was.
                            when (selectedAccount != null) {
                                true -> {
                                    // Set before the fetch starts so the loading state is already
                                    // shown when the callback arrives.
                                    accountDetailsLoading = true
                                    val callback = AccountDetailsCallback(this@AccountDetailsViewModel)
                                    moveServiceApi.fetchDetails(selectedAccount, callback)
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
     * Loading starts as false; changes notify property id 9.
     */
    private val accountDetailsLoadingState = MiscUtils.createDescriptor(this, null, false, intArrayOf(9))
    var accountDetailsLoading: Boolean by accountDetailsLoadingState
}

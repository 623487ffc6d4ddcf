package app.account2

import app.billing3.AccountDetails
import app.service.ResponseCallback
import app.service.ApiResponse

/** The selected account's details for AccountDetailsViewModel: kept (none on an error), then loading ends. */
class AccountDetailsCallback(private val model: AccountDetailsViewModel) : ResponseCallback<AccountDetails> {
    override fun onResult(result: ApiResponse) {
        model.details = result.data as AccountDetails?
        model.accountDetailsLoading = false
    }
}

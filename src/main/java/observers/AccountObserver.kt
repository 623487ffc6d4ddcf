package observers

import accounts.DefaultAccountPresenter
import app.billing3.Account2
import app.service.ResponseCallback
import app.service.ApiResponse

/** Hands the account list the repository loads to the default-account screen's model. */
class AccountObserver(private val presenter: DefaultAccountPresenter) : ResponseCallback<List<Account2>> {
    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: ApiResponse) {
        (result.data as List<Account2>?)?.let { presenter.accounts = it }
    }
}

package accounts

import app.account.ObservableViewModel
import app.billing3.Account2
import app.billing3.AccountDetails
import app.service.MoveServiceApi
import app.service.StringResolver
import com.draratix.mobile.DraratixMobileApplication

/** One account row (or a screen model bound like one); without an account it shows the current account's details. */
open class AccountItem(@JvmField val account: Account2? = null) : ObservableViewModel() {
    @JvmField val accountStore: MoveServiceApi = DraratixMobileApplication.Services.serviceFactory.moveServiceApi
    @JvmField val stringResolver: StringResolver = DraratixMobileApplication.Services.serviceFactory.stringResolver

    open fun getAccountDetails(): AccountDetails? = (account ?: accountStore.getCurrentAccount())?.utility
}

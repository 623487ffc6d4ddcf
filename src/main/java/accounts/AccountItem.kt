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

    open fun getAccountDetails(): AccountDetails? {
        val current = account ?: accountStore.getCurrentAccount()
        return current?.utility?.apply { info.label = current.getNickname(); info.number = current.getAccountNumber() }
    }

    fun getAccount(): Account2? = account
    /** Finaled or inactive accounts (Account2.autopay) can't be picked. */
    fun isActive(): Boolean = account?.autopay != true
    /** The account number, shown beside a nickname. */
    fun getIdentifier(): String = if (account?.address != null) account.accountNumber ?: "" else ""
    var selected: Boolean = false
        set(value) { field = value; notifyPropertyChanged(729) }
}

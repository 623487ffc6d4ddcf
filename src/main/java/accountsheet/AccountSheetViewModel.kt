package accountsheet

import app.account.ListenerHostViewModel
import app.render.MiscUtils
import com.draratix.mobile.BR
import com.draratix.mobile.DraratixMobileApplication

/**
 * Holds the account rows, the click listener and the inactive flag for the account sheet.
 */
class AccountSheetViewModel : ListenerHostViewModel() {

    private val accountStore = DraratixMobileApplication.Services.serviceFactory.moveServiceApi

    var customerAccounts by MiscUtils.createCachedValue(this, ArrayList<AccountSheetItem>(), rules = intArrayOf(BR.customerAccounts))

    var clickListener by MiscUtils.createCachedValue<AccountPickerClickListener?>(this, null, rules = intArrayOf(BR.clickListenerState))

    var disableInactiveAccounts by MiscUtils.createCachedValue(this, false)

    init {
        // Registered once per view model instance, with 0 as the first argument.
        accountStore.register(AccountSheetCallback(0, this))
    }

    interface AccountPickerClickListener {
         fun onPickerDismissed(sheetClosedWithAccountSelected: Boolean)
    }
}

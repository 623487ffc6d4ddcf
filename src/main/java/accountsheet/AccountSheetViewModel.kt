/*
 * Backs the picker list with three cached values made through MiscUtils: the account rows, the
 * picker listener and the inactive-rows flag. Each names the binding ids listed in its rules. On
 * construction it registers an AccountSheetCallback, built with 0 and this view model, with the
 * account store. AccountSheetDialogFragment sets the listener and the flag.
 */
package accountsheet

import app.account.ListenerHostViewModel
import app.render.MiscUtils
import com.draratix.mobile.BR
import com.draratix.mobile.DraratixMobileApplication
import kotlin.reflect.KProperty

class AccountSheetViewModel : ListenerHostViewModel() {

    private val accountStore = DraratixMobileApplication.Services.serviceFactory.moveServiceApi

    @JvmField val accountRowViewModelsDelegate = MiscUtils.createCachedValue(this, ArrayList<AccountSheetItem>(), rules = intArrayOf(BR.customerAccounts, BR.accountRowViewModels))
    var customerAccounts by accountRowViewModelsDelegate

    @JvmField val clickListenerDelegate = MiscUtils.createCachedValue<AccountPickerClickListener?>(this, null, rules = intArrayOf(BR.clickListenerState))
    var clickListener by clickListenerDelegate

    /**
     * Despite its name, this delegate backs disableInactiveAccounts, and it is created without any
     * rules ids.
     */
    @JvmField val selectionEnabledDelegate = MiscUtils.createCachedValue(this, false)
    var disableInactiveAccounts by selectionEnabledDelegate

    init {
        accountStore.register(AccountSheetCallback(0, this))
    }

    companion object {
        /** The delegated properties as the list binding reads them: 0 listener, 1 rows, 2 inactive rows disabled. */
        @JvmField val delegatedProperties = arrayOf<KProperty<Any?>>(AccountSheetViewModel::clickListener, AccountSheetViewModel::customerAccounts, AccountSheetViewModel::disableInactiveAccounts)
    }

    interface AccountPickerClickListener {
         /**
          * Passed true when the sheet closes with an account selected.
          */
         fun onPickerDismissed(sheetClosedWithAccountSelected: Boolean)
    }
}

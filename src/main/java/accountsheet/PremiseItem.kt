/*
 * Holds one premise holder with its owning account for a premise row. The listener is set whenever
 * the parent AccountSheetItem's click listener changes.
 */
package accountsheet

import app.account.ObservableViewModel
import app.billing3.Account2
import app.billing3.Holder
import com.draratix.mobile.DraratixMobileApplication

class PremiseItem(
    @JvmField val premiseInfo: Holder, @JvmField val account: Account2
) : ObservableViewModel() {

    @JvmField val accountStore = DraratixMobileApplication.Services.serviceFactory.moveServiceApi
    @JvmField var listener: AccountPickerClickListener? = null
}

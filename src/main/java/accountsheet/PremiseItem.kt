package accountsheet

import app.account.ObservableViewModel
import app.billing3.Account2
import app.billing3.Holder
import com.draratix.mobile.DraratixMobileApplication

/**
 * One premise row under an account; its listener is set by AccountSheetItem.clickListener.
 */
class PremiseItem(
    val premiseInfo: Holder, val account: Account2
) : ObservableViewModel() {

    private val accountStore = DraratixMobileApplication.Services.serviceFactory.moveServiceApi
    var listener: AccountPickerClickListener? = null
}

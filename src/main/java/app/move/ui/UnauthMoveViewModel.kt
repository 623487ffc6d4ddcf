/*
 * Observable state for the guest move: its own lookup repository, a loading flag backed by
 * MiscUtils.createDescriptor, the looked-up accounts and a list of summary items, both starting
 * empty.
 */
package app.move.ui

import app.account.ObservableViewModel
import app.render.MiscUtils
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity

class UnauthMoveViewModel : ObservableViewModel() {
    val accountLookupService: UnauthMoveRepository = UnauthMoveRepository()

    var loading: Boolean? by MiscUtils.createDescriptor(this, null, false, 480)
    var accounts: List<UnauthAccountLookupResponseEntity> = ArrayList()
    var selectedAccounts: ArrayList<AccountSummaryItem> = arrayListOf()
}

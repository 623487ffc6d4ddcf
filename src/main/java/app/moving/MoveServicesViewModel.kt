/*
 * Keeps the move-service API, the account API and the shared move-service model for the
 * move-services screen, without adding state of its own.
 */
package app.moving

import app.account.ObservableViewModel
import app.service.AccountApi
import app.service.MoveServiceApi
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel

class MoveServicesViewModel(
    val accountService: MoveServiceApi,
    val activityViewModal: MoveServiceViewModel,
    val authenticationService: AccountApi
) : ObservableViewModel() {
    /**
     * Returns the same object as activityViewModal.
     */
    val moveServiceViewModel: MoveServiceViewModel get() = activityViewModal

}

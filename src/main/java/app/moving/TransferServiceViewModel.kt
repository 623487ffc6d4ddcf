/*
 * Holds the move's transfer-service choice, which defaults to true and is copied into
 * activityViewModel.seamlessEnabled. isAgreementValid simply mirrors that choice, and isLoading is
 * a separate bound flag.
 */
package app.moving

import app.account.ObservableViewModel
import app.service.MoveServiceApi
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel

class TransferServiceViewModel(val activityViewModel : MoveServiceViewModel) : ObservableViewModel() {

    val repository: MoveServiceApi = DraratixMobileApplication.serviceFactory.moveServiceApi

    var transferService: Boolean by binding({ activityViewModel.seamlessEnabled = it }, true, 962)
    var isLoading: Boolean by binding(null, false, 480)

    /** The agreement can be sent when the service is to be transferred. */
    val isAgreementValid: Boolean get() = transferService

}

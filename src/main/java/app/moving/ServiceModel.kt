package app.moving

import app.account.ObservableViewModel
import app.service.StringResolver
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel

/** Model of the move-complete screen: the confirmation the flow's shared model holds. */
class ServiceModel(@JvmField val moveServiceViewModel: MoveServiceViewModel) : ObservableViewModel() {
    @JvmField val strings: StringResolver = DraratixMobileApplication.serviceFactory.stringResolver
}

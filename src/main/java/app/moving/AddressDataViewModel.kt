package app.moving

import app.account.ObservableViewModel
import app.service.MoveServiceApi
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel

class AddressDataViewModel(activityViewModal: MoveServiceViewModel) : ObservableViewModel() {
    val repository: MoveServiceApi = DraratixMobileApplication.getServiceFactory().getMoveServiceApi()

    /**
     * The list starts empty and notifies through binding id 43.
     */
    var addressData: ArrayList<String> by binding(null, ArrayList<String>(), 43)

    /**
     * This flag uses the same binding id, 78, as the API error flag in StopDateViewModel.
     */
    var apiError: Boolean by binding(null, false, 78)
}

package app.moving

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.ObservableViewModel
import app.binding.IntCallbackAdapter
import app.galberel.MultiResultListener
import app.service.MoveServiceApi
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel

class AddressDataViewModel(val activityViewModal: MoveServiceViewModel) : ObservableViewModel() {
    val repository: MoveServiceApi = DraratixMobileApplication.serviceFactory.moveServiceApi

    /**
     * The list starts empty and notifies through binding id 43.
     */
    var addressData: ArrayList<String> by binding(null, ArrayList<String>(), 43)

    /**
     * This flag uses the same binding id, 78, as the API error flag in StopDateViewModel.
     */
    var apiError: Boolean by binding(null, false, 78)

    private val streets = MutableLiveData<ArrayList<String>>()

    /** The street suggestions of the last lookup, for observers that want them as live data. */
    fun getAddressData(): LiveData<ArrayList<String>>? = streets

    /** Looks up the streets of the new address's ZIP code that match what was typed. */
    fun setAddressDataFromApi(query: String) {
        repository.submitProfile(mapOf("zipCode" to activityViewModal.newAddress.zipCode, "streetName" to query), MultiResultListener(1, this))
    }

    init {
        addObserver(IntCallbackAdapter { if (it == 43) streets.postValue(addressData) })
    }
}

package accounts

import androidx.databinding.Observable
import app.billing3.Account2
import app.service.MoveServiceApi
import base.BaseViewModel
import com.draratix.mobile.DraratixMobileApplication

/**
 * The default-account screen's model: the accounts to pick from (field 241), the picked one, and
 * whether Continue is on (field 922); the repository sets the default.
 */
class DefaultAccountPresenter : BaseViewModel() {
    @JvmField val repository: MoveServiceApi = DraratixMobileApplication.Services.serviceFactory.moveServiceApi

    var accounts: List<Account2> = emptyList()
        set(value) {
            field = value
            notifyPropertyChanged(241)
        }

    var continueEnabled: Boolean = false
        private set

    var selectedAccount: Account2? = null
        set(value) {
            field = value
            continueEnabled = value != null
            notifyPropertyChanged(922)
        }

    fun addListener(listener: Observable.OnPropertyChangedCallback) = addCallback(listener)

    fun removeListener(listener: Observable.OnPropertyChangedCallback) = removeCallback(listener)
}

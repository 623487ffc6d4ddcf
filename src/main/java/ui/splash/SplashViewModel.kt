/*
 * Holds the splash screen state, where two network checks write results into boolean flows that
 * are combined with the network manager's pending connection and notice into one view state.
 * Construction starts an init collector and both checks, and events are handled in coroutines on
 * the view model scope.
 */
package ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AppViewModel
import app.billing.nav.NavigateWithOptionsAction
import app.config.service.NoticeType
import app.config.service.ServiceEnvironment
import app.network.NetworkManager
import domain.CheckMaintenanceUseCase
import domain.CheckVersionUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecase.UseCaseParams

class SplashViewModel(
    val appViewModel: AppViewModel,
    networkManager: NetworkManager,
    private val versionCheckUseCase: CheckVersionUseCase,
    private val networkCheckUseCase: CheckMaintenanceUseCase,
    var settings: NavigateWithOptionsAction
) : ViewModel() {

    interface Factory {
        fun create(action: NavigateWithOptionsAction): SplashViewModel
    }

    /**
     * Keeps the flows the network manager exposes at construction, so UpdateConfig's null reset
     * writes to those flows.
     */
    val connection: MutableStateFlow<ServiceEnvironment?> = networkManager.pendingConnection
    val info: MutableStateFlow<NoticeType?> = networkManager.pendingInfo

    val isVersionChecked = MutableStateFlow(false)
    val isNetworkChecked = MutableStateFlow(false)
    val isUpdateRequired = MutableStateFlow(false)
    val isNetworkError = MutableStateFlow(false)

    /**
     * Only the update and error flags feed the view state, while a null connection or notice falls
     * back to DEFAULT's values. Upstream stops five seconds after the last subscriber leaves.
     */
    val state: StateFlow<SplashViewState> = combine(
        connection,
        info,
        isUpdateRequired,
        isNetworkError,
    ) { connection, info, update, error ->
        // Version name, version code and build type of this build
        SplashViewState(
            error,
            update,
            connection ?: SplashViewState.DEFAULT.serviceEnvironment,
            info ?: SplashViewState.DEFAULT.projectPrefix,
            "25.1.0",
            799424.toString(),
            "release"
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), SplashViewState.DEFAULT)

    fun submitAction(action: SplashEvent) {
        viewModelScope.launch { SubmitActionCoroutine(action, this@SplashViewModel).invoke() }
    }

    init {
        viewModelScope.launch { SplashInitCollector(this@SplashViewModel).collectInit() }
        retryNetworkChecks()
    }

    /**
     * Flags are cleared first so a previous attempt's error or checked value does not remain while
     * the new checks load.
     */
    fun retryNetworkChecks() {
        // Resetting values
        isVersionChecked.value = false
        isNetworkChecked.value = false
        isNetworkError.value = false
        // Starting network checks
        viewModelScope.launch { networkCheckUseCase.asFlow(UseCaseParams.None).collect(NetworkStateCollector(this@SplashViewModel)) }
        viewModelScope.launch { versionCheckUseCase.asFlow(UseCaseParams.None).collect(VersionCheckCollector(this@SplashViewModel)) }
    }
}

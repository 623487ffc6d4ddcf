/*
 * Keeps the outage lookup form's inputs and flags as separate flows and merges them, together with
 * the app's maintenance response and a remote switch, into one ValidateViewState. All UI events
 * enter through submitAction: edits overwrite the stored numbers, CloseErrorDialog clears the
 * error flag, ReloadMaintenance refetches maintenance into AppViewModel, and Continue runs the
 * lookup. The lookup writes its results into the shared GuestOutageViewModel, then navigates or
 * raises the error depending on how many outages came back.
 */
package app.outage.validate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.account.AppViewModel
import app.account.TimedState
import response.MaintenanceResponse
import app.outage.OutageRepositoryWrapper
import app.settings.FeaturesManager
import app.ui.outage.GuestOutageViewModel
import usecase.FlowingUseCase.UiState
import usecase.UseCaseParams
import app.billing.nav.SetOutageEnabledAction
import app.billing.nav.UnauthenticatedOutageRoute
import domain.CheckMaintenanceUseCase

class ValidateViewModel(
    private val appViewModel: AppViewModel,
    private val guestOutageViewModel: GuestOutageViewModel,
    private val sessionRepository: FeaturesManager,
    private val maintenanceRepository: CheckMaintenanceUseCase,
    private val analytics: OutageRepositoryWrapper,
    var navigator: UnauthenticatedOutageRoute,
    var navigation: SetOutageEnabledAction,
) : ViewModel() {

    private val accountNumber = MutableStateFlow("")
    private val phoneNumber = MutableStateFlow("")
    private val isLoading = MutableStateFlow(false)
    private val isChecking = MutableStateFlow(false)
    private val isErrorRaised = MutableStateFlow(false)
    private val isOutageModeOn = MutableStateFlow(false)

    /**
     * The seven-flow combine passes values as one array in argument order, so each index cast
     * below depends on that order. stateIn starts with ValidateViewState.Empty and stops the
     * upstream five seconds after the last collector leaves.
     */
    val state = combine(
        accountNumber, phoneNumber, isErrorRaised,
        appViewModel.maintenanceState, isLoading, isChecking, isOutageModeOn
    ) { flows ->
        ValidateViewState(
            firstInput = flows[0] as String,
            secondInput = flows[1] as String,
            isError = flows[2] as Boolean,
            canContinue = (flows[3] as MaintenanceResponse?)?.let {
                // && binds before ||, so this reads as (allStatus and outage mode on) or
                // outageStatus. With allStatus true, the switch off and outageStatus false, the
                // result is false; outageStatus true gives true either way. No maintenance
                // response gives false.
                it.allStatus && flows[6] as Boolean || it.outageStatus
            } ?: false,
            isLoading = (flows[4] as Boolean) || (flows[5] as Boolean),
            isChecking = flows[5] as Boolean,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ValidateViewState.Empty)

    /**
     * Every action runs in a new coroutine, so this returns at once. Continue nests one more
     * launch, so a second tap starts a second lookup alongside the first.
     */
    fun submitAction(action: DialogEvent) {
        viewModelScope.launch {
            when (action) {
                DialogEvent.Continue -> viewModelScope.launch {
                    accountDetails(guestOutageViewModel, analytics, navigator)
                }

                DialogEvent.ReloadMaintenance -> reloadMaintenance()

                DialogEvent.CloseErrorDialog -> {
                    isErrorRaised.value = false
                }

                is DialogEvent.UpdateAccountNumber ->
                    accountNumber.value = action.number

                is DialogEvent.UpdatePhoneNumber ->
                    phoneNumber.value = action.number
            }
        }
    }

    /**
     * Each call launches its own collection; a success with a null value clears loading but leaves
     * the stored maintenance unchanged.
     */
    private fun reloadMaintenance() {
        viewModelScope.launch {
            maintenanceRepository
                .asFlow(UseCaseParams.None)
                .collect { state ->
                    when (state) {
                        UiState.LoadingState ->
                            isLoading.value = true

                        UiState.NetworkErrorState, is UiState.ErrorState ->
                            isLoading.value = false

                        is UiState.SuccessState -> {
                            isLoading.value = false
                            state.value?.let {
                                appViewModel.updateMaintenance(TimedState.Maintenance(it))
                            }
                        }
                    }
                }
        }
    }

    /** Looks the outages up by the numbers typed: one account goes on, several go to the picker, none shows the error. */
    private suspend fun accountDetails(guest: GuestOutageViewModel, repository: OutageRepositoryWrapper, next: UnauthenticatedOutageRoute) {
        // The account number loses surrounding spaces and the phone number keeps only digits, so "
        // 12-34 " is sent as "1234". isChecking is true only while a LoadingState is current.
        repository.asFlow(OutageRepositoryWrapper.Params(accountNumber.value.trim(), phoneNumber.value.filter { it.isDigit() })).collect { result ->
            isChecking.value = result is UiState.LoadingState
            when (result) {
                is UiState.SuccessState -> {
                    guest.outages.value = result.value
                    // query gets the id of the single outage; with none or several outages,
                    // orEmpty leaves it empty.
                    guest.query.value = result.value.singleOrNull()?.id.orEmpty()
                    // A single result uses next, the navigator captured when Continue was handled,
                    // while several results read navigation at the moment the result arrives.
                    when (result.value.size) {
                        0 -> isErrorRaised.value = true
                        1 -> next.navigate()
                        else -> navigation.navigate()
                    }
                }
                is UiState.ErrorState, UiState.NetworkErrorState -> isErrorRaised.value = true
                UiState.LoadingState -> {}
            }
        }
    }

    interface ViewModelFactory {
        fun create(
            navigator: UnauthenticatedOutageRoute, navigation: SetOutageEnabledAction
        ): ValidateViewModel
    }

    /**
     * Initializers run in source order, so this block sees every flow above already created; a
     * null flag counts as off.
     */
    init {
        submitAction(DialogEvent.ReloadMaintenance)
        viewModelScope.launch {
            sessionRepository
                .flag(OutageRemoteSwitch, false)
                .collectLatest { flag -> isOutageModeOn.value = flag ?: false }
        }
    }
}

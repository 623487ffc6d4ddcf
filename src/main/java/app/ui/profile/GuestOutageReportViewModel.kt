/*
 * Holds the guest outage report form as one mutable state flow per field, with the contact number
 * taken from the shared guest outage status. The state property feeds those flows and the outage
 * status through CombinedFlow to build a single view state, which is shared while the screen
 * collects it. Screen events arrive through onEvent, which hands every action except back
 * navigation to a new SubmitActionHandler. That handler writes the fields or starts a submission.
 * Submit errors are queued on an event channel and exposed as alert states, while success is
 * posted through the assisted ReportCompleteAction.
 */
package app.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Environments
import app.billing.nav.ReportCompleteAction
import app.config.service.Brand
import app.outage.OutageStatusRepository as BreakerRepository
import app.outage.OutageReportRepository as OutageRepository
import app.outage.SubmitOutageReportUseCase
import app.settings.FeaturesManager
import app.ui.outage.GuestOutageViewModel
import app.util.CombinedFlow
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.map
import app.common.DisplayError
import app.render.NavEventHandler
import app.ui.common.AlertState
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Created only through the assisted Factory, so the caller supplies messageEvents at creation and
 * injection supplies the other dependencies; messageEvents is a var and can be reassigned
 * afterwards.
 */
class GuestOutageReportViewModel @AssistedInject constructor(
    val guestOutageViewModel: GuestOutageViewModel,
    val analyticsTracker: FeaturesManager,
    val outageRepository: OutageRepository,
    val breakerRepository: BreakerRepository,
    val reportRepository: SubmitOutageReportUseCase,
    @Assisted var messageEvents: ReportCompleteAction,
) : ViewModel() {
    /**
     * Selected light status index; SubmitActionHandler maps 1 to part out and 2 to flickering, and
     * any other value, including the initial 0, to all out.
     */
    val lightStatus = MutableStateFlow(0)
    // Prefilled with the digits of the known contact number, at most 10 of them
    val contactNumber = MutableStateFlow(
        guestOutageViewModel.currentOutageStatus.value?.contactNumber?.filter { it.isDigit() }?.take(10).orEmpty()
    )
    val contactExt = MutableStateFlow("")
    val details = MutableStateFlow("")
    val showMeterPing = MutableStateFlow(false)
    val pingLoading = MutableStateFlow(false)
    val pingSuccess = MutableStateFlow(false)
    val pingBreakerChecked = MutableStateFlow(false)
    val pingFailed = MutableStateFlow(false)
    val submitEnabled = MutableStateFlow(false)
    val pingPending = MutableStateFlow(false)
    val isSubmitting = MutableStateFlow(false)
    /**
     * Brand flags are val initializers, so Environments.brand is read once when the model is built
     * and later brand changes do not reach them or the UI flags derived from them.
     */
    val isPeco = Environments.brand in arrayOf(Brand.PECO)
    val hasDimOption = Environments.brand in arrayOf(Brand.COMED, Brand.PECO)
    val isComed = Environments.brand in arrayOf(Brand.COMED)
    val isAcePepcoUtility = Environments.brand in arrayOf(Brand.ACE, Brand.DPL, Brand.PEPCO)

    /**
     * A default Channel is a rendezvous channel, so each send suspends until a collector of
     * eventFlow takes the error, and receiveAsFlow gives each error to only one collector.
     */
    val eventChannel = Channel<DisplayError>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Builds the view state from the twelve sources through CombinedFlow. WhileSubscribed(5_000)
     * keeps the upstream running for five seconds after the last collector leaves, so a brief
     * configuration change does not restart it, and a new collector sees DEFAULT until the first
     * combined value arrives.
     */
    val state = CombinedFlow(
        guestOutageViewModel.currentOutageStatus,
        lightStatus,
        contactNumber,
        contactExt,
        details,
        showMeterPing,
        pingSuccess,
        pingBreakerChecked,
        pingFailed,
        submitEnabled,
        pingPending,
        isSubmitting,
    ) { outageState, lightStatusValue, contactNumberValue, contactExtValue, detailsValue, meterPingValue, pingSuccessValue, pingBreakerCheckedValue, pingFailedValue, submitEnabledValue, pingPendingValue, isSubmittingValue ->

        GuestOutageReportViewState(
            outageStatus = outageState,
            lightStatus = lightStatusValue,
            contactNumber = contactNumberValue,
            contactExt = contactExtValue,
            details = detailsValue,
            showMeterPing = pingSuccessValue,
            pingLoading = pingBreakerCheckedValue,
            pingSuccess = pingFailedValue,
            pingBreakerChecked = submitEnabledValue,
            uiFlags = GuestOutageReportViewState.UIFlags(
                hasDimOption = isPeco,
                hasContactExt = hasDimOption,
                hasDetails = isComed,
            ),
            submitEnabled = pingPendingValue,
            isSubmitting = meterPingValue || isSubmittingValue
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = GuestOutageReportViewState.DEFAULT,
    )

    /**
     * Starts four separate coroutines in viewModelScope, so they run concurrently with no set
     * order between them and are all cancelled when the model is cleared.
     */
    init {
        viewModelScope.launch {
            InitialLoadCoroutine(this@GuestOutageReportViewModel)()
        }
        viewModelScope.launch {
            ReportSubmitCoroutine(this@GuestOutageReportViewModel)()
        }
        viewModelScope.launch {
            CombineStatusCoroutine(this@GuestOutageReportViewModel)()
        }
        viewModelScope.launch {
            LoadDetailsCoroutine(this@GuestOutageReportViewModel)()
        }
    }

    val viewState get() = state
    /**
     * Wraps each queued error as AlertState.Shown; the mapped flow is still backed by the channel,
     * so an error reaches only one collector.
     */
    val alertState get() = eventFlow.map<DisplayError, AlertState> { AlertState.Shown(it) }
    val stateStore get() = this
    val account get() = guestOutageViewModel.currentOutageStatus
    val isMeterPingEnabled get() = isAcePepcoUtility

    /** Back goes to the route; every other screen event becomes its change on the model. */
    fun onEvent(action: GuestAction, navEvents: NavEventHandler) {
        // Every other action gets its own handler that launches a coroutine, so this call returns
        // before the field update or submission happens.
        if (action == GuestAction.NavigateBack) navEvents() else SubmitActionHandler(action.toModelAction(), this)()
    }

    /**
     * Dagger generates the implementation, and callers pass only the completion action.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(messageEvents: ReportCompleteAction): GuestOutageReportViewModel
    }
}

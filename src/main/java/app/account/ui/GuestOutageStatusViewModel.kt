/*
 * Merges the guest outage status, the reported-outage time and a derived display flag into one
 * state flow for the UI. Each new outage status sends a lookup request, built from its account and
 * premise numbers, into the reported-outage observer's channel. A second coroutine recomputes the
 * flag whenever the status or the report time changes.
 */
package app.account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.outage.GetReportedOutageObserver
import app.outage.GetReportedOutageObserver.Params as ReportedOutageParams
import app.prefs.PreferenceRepository
import app.ui.outage.GuestOutageViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Composes view model for outage status */

class GuestOutageStatusViewModel(guestOutageViewModel: GuestOutageViewModel,
                                   private val preferenceRepository: PreferenceRepository,
                                   private val outageRepository: GetReportedOutageObserver) : ViewModel() {

    private val outageFlow = guestOutageViewModel.currentOutageStatus
    private val reportedFlag = MutableStateFlow(false)

    /**
     * Sharing stays active for one second after the last subscriber leaves. Until the sources
     * emit, the initial state holds only the current status.
     */
    val stateFlow = combine(outageFlow, reportedFlag, outageRepository.state) { status, showEtr, reportedAt ->
            GuestOutageStatusViewState(status, reportedAt != null, reportedAt, showEtr)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1_000), GuestOutageStatusViewState(outageFlow.value))

    init {
        /* Refresh reported outage */
        viewModelScope.launch {
            outageFlow.collectLatest {
                val accountNumber = it?.accountNumber ?: ""
                // A primary premise number takes precedence; when both are null, as with a null
                // status, an empty string is sent.
                val premiseNumber = it?.premiseNumberPrimary ?: it?.premiseNumber ?: ""

                outageRepository.channel.tryEmit(ReportedOutageParams(
                    accountNumber,
                    premiseNumber
                ))
            }
        }

        viewModelScope.launch {
            // The flag becomes true once an outage has been reported or a restoration estimate is
            // available, and false otherwise.
            outageFlow.combine(outageRepository.state)
            { status, reportedAt -> reportedAt != null || status?.etrAvailable == true
            }.collect { reportedFlag.value = it }
        }
    }
}

/*
 * Applies one guest screen action to GuestOutageReportViewModel. A field-change action writes the
 * matching state flow. Submit builds an OutageReport from the current fields and the shared outage
 * status, then collects the submit use case's result. Loading and result states toggle
 * isSubmitting, success posts a message through the model's messageEvents, and errors go to the
 * model's event channel for the alert.
 */
package app.ui.profile

import androidx.lifecycle.viewModelScope
import app.binding.toDisplayError
import app.outage.OutageReport
import app.outage.SubmitOutageReportUseCase.SubmitOutageParams
import app.common.DisplayError
import com.draratix.mobile.R
import com.draratix.mobile.domain.network.ServiceError
import kotlinx.coroutines.launch
import usecase.FlowingUseCase.UiState

/**
 * A new handler is made for each action, and it holds nothing but that action and the model.
 */
class SubmitActionHandler(
    private val action: GuestAction,
    private val viewModel: GuestOutageReportViewModel,
) {
    /**
     * Runs in viewModelScope, so the work is cancelled along with the model; None returns early,
     * and actions without a branch are ignored.
     */
    operator fun invoke() = viewModel.viewModelScope.launch {
        if (action == GuestAction.None) {
            return@launch
        }

        when (action) {
            is GuestAction.Submit -> {
                // submitReport launches a second coroutine, so this one finishes at once while the
                // submission keeps running.
                submitReport()
            }
            is GuestAction.LightStatusChanged -> {
                viewModel.lightStatus.value = action.value
            }
            is GuestAction.ContactNumberChanged -> {
                viewModel.contactNumber.value = action.value
            }
            is GuestAction.ContactExtChanged -> {
                viewModel.contactExt.value = action.value
            }
            is GuestAction.DetailsChanged -> {
                viewModel.details.value = action.value
            }
            is GuestAction.SubmitEnabledChanged -> {
                viewModel.submitEnabled.value = action.value
            }
            else -> Unit
        }
    }

    private fun submitReport() = viewModel.viewModelScope.launch {
        val selectedOutage = viewModel.guestOutageViewModel.currentOutageStatus.value
        // Missing values become empty strings for the request parameters; the location falls back
        // from locationId to premiseId, so a status with only a premiseId sends that premise id.
        val accountNumber = selectedOutage?.accountNumber ?: ""
        val locationId = selectedOutage?.locationId
            ?: selectedOutage?.premiseId
            ?: ""

        val status = when (viewModel.lightStatus.value) {
            1 -> OutageReport.LightStatus.PartOut
            2 -> OutageReport.LightStatus.Flickering
            else -> OutageReport.LightStatus.AllOut
        }

        val report = OutageReport().apply {
            lightStatus = status
            val num = viewModel.contactNumber.value
            // Keeps only digits, at most 10 of them; for example, "a1b2c3" becomes "123".
            contactNumber = num.filter { it.isDigit() }.take(10)
            outageId = selectedOutage?.outageId
            contactExt = viewModel.contactExt.value
            details = viewModel.details.value
            // The this. prefix is needed because the local vals locationId and accountNumber would
            // otherwise shadow the report's properties inside apply; the report keeps the raw
            // locationId, with no premiseId fallback.
            this.locationId = selectedOutage?.locationId
            this.accountNumber = selectedOutage?.accountNumber
        }

        // States are handled in the order they are collected; on errors, send suspends until the
        // alert collector receives, so isSubmitting stays true until then.
        viewModel.reportRepository.asFlowResult(SubmitOutageParams(accountNumber, locationId, report))
            .collect {
                when (it) {
                    is UiState.LoadingState -> {
                        viewModel.isSubmitting.value = true
                    }
                    is UiState.SuccessState -> {
                        viewModel.isSubmitting.value = false
                        // Success is reported through the current completion action rather than
                        // the alert channel.
                        viewModel.messageEvents.post(
                            DisplayError.StringResource(
                                R.string.outage_result_message,
                            )
                        )
                    }
                    is UiState.ErrorState -> {
                        viewModel.eventChannel.send(it.error.toDisplayError())
                        viewModel.isSubmitting.value = false
                    }
                    is UiState.NetworkErrorState -> {
                        viewModel.eventChannel.send(ServiceError().toDisplayError())
                        viewModel.isSubmitting.value = false
                    }
                }
            }
    }
}

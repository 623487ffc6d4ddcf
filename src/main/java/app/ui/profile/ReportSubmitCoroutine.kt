package app.ui.profile

import app.outage.OutageReportRequest
import usecase.SuspendUseCase

internal class ReportSubmitCoroutine(
    private val viewModel: GuestOutageReportViewModel
) : SuspendFunction {

    override suspend fun run() {
        // When meter ping is disabled, this returns before touching any state.
        if (viewModel.isMeterPingEnabled.not()) return

        // Show the progress state while the request runs.
        viewModel.showMeterPing.value = true

        // Nothing to send without an account.
        val current = viewModel.stateStore.account.value ?: run {
            viewModel.showMeterPing.value = false
            return
        }

        val request = OutageReportRequest(
            accountNumber = current.accountNumber,
            description = current.description.orEmpty(),
            premiseId = current.premiseId
        )

        // The second argument is passed as false on every call.
        val staderRport = viewModel.outageRepository.execute(request, false)

        // Cleared once execute returns, whatever the result.
        viewModel.showMeterPing.value = false

        // Only a successful result updates the flag; a missing value counts as false.
        if (staderRport is SuspendUseCase.SuspendState.SuccessState) {
            // Any non-success state leaves pingLoading at its previous value.
            val generalSuccess = staderRport.value as Boolean?
            viewModel.pingLoading.value = generalSuccess ?: false
        }

    }

}

/*
 * Derives pingPending from seven view-model flows, of which only the account, contact number,
 * showMeterPing and pingBreakerChecked shape the value: true needs an account without a pending
 * request, neither flag set, and an acceptable phone number.
 */
package app.ui.profile

import kotlinx.coroutines.flow.collectLatest
import util.FlowUtils

internal class InitialLoadCoroutine(
    private val viewModel: GuestOutageReportViewModel,
) : SuspendFunction {

    override suspend fun run() {
        FlowUtils.combine(
            viewModel.stateStore.account,
            viewModel.contactNumber,
            viewModel.showMeterPing,
            viewModel.pingSuccess,
            viewModel.pingBreakerChecked,
            viewModel.pingFailed,
            viewModel.submitEnabled,
        ) {
            stateResult, contactNumberResult, showMeterPingResult,
            _, pingBreakerChecked, _, _ ->

            // Clean the phone number string once
            val cleanPhone = contactNumberResult.filter { it.isDigit() }

            // Valid when no number was entered or it has exactly 10 digits
            val isPhoneValid = contactNumberResult.isEmpty() || cleanPhone.length == 10

            // Final calculation using all derived booleans
            stateResult != null &&
                    !pingBreakerChecked &&
                    !showMeterPingResult &&
                    stateResult.pendingRequest == null &&
                    isPhoneValid

        }.collectLatest { newProperty ->
            viewModel.pingPending.value = newProperty
        }
    }

}

package app.outage

import app.repository.MeterRepositoryImpl
import usecase.FlowingUseCase
import usecase.SuspendUseCase

/** Guest outage lookup: the outage statuses of the accounts that an account or phone number names. */
class OutageRepositoryWrapper(private val repository: MeterRepositoryImpl) : FlowingUseCase<OutageRepositoryWrapper.Params, List<OutageState>>() {
    data class Params(val accountNumber: String, val phone: String) : SuspendUseCase.Params

    override suspend fun run(params: Params, useCache: Boolean): UiState<List<OutageState>> =
        repository.getOutageList(params.accountNumber, params.phone, "").toUiState()
}

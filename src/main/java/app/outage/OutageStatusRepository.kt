package app.outage

import app.model.MeterPingResult
import app.repository.MeterRepositoryImpl
import usecase.FlowingUseCase
import usecase.SuspendUseCase

data class OutageEventsRequest(val accountNumber: String?, val meterNumber: String, val premiseId: String) : SuspendUseCase.Params

/** Pings the meter of a guest's outage: is it reachable, and is its power (breaker side) off. */
class OutageStatusRepository(private val repository: MeterRepositoryImpl) : FlowingUseCase<OutageEventsRequest, MeterPingResult>() {
    override suspend fun run(params: OutageEventsRequest, useCache: Boolean): UiState<MeterPingResult> =
        repository.pingMeter(params.accountNumber.orEmpty(), params.premiseId, params.meterNumber).toUiState()
}

package app.outage

import app.repository.MeterRepositoryImpl
import usecase.SuspendUseCase

data class OutageReportRequest(val accountNumber: String?, val description: String, val premiseId: String) : SuspendUseCase.Params

/** The meter pre-check before a guest outage report: true when the meter answers that power is out. */
class OutageReportRepository(private val repository: MeterRepositoryImpl) : SuspendUseCase<OutageReportRequest, Boolean>() {
    override suspend fun run(params: OutageReportRequest, useCache: Boolean): SuspendState<Boolean> =
        repository.precheckMeter(params.accountNumber.orEmpty(), params.description, params.premiseId).toSuspendState()

    suspend fun execute(params: OutageReportRequest, useCache: Boolean) = run(params, useCache)
}

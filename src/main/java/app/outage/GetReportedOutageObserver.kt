package app.outage

import app.settings.DataStoreManager
import java.time.Instant
import usecase.ObservableUseCase
import usecase.SuspendUseCase

/**
 * Emits the time of an outage reported for the given account and premise, or null when there is
 * none.
 */
class GetReportedOutageObserver(private val storage: DataStoreManager) : ObservableUseCase<GetReportedOutageObserver.Params, Instant?>() {
    data class Params(val accountNumber: String, val premiseNumber: String?) : SuspendUseCase.Params
}

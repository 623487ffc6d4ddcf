/*
 * Streams the time of the last outage report for one account and premise. It reads the stored
 * "reportedOutage" JSON text and hands each value to ReportedOutageFilter, which emits that time
 * or null.
 */
package app.outage

import app.settings.DataStoreManager
import app.settings.PreferenceKeys
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import usecase.ObservableUseCase
import usecase.SuspendUseCase

class GetReportedOutageObserver(private val storage: DataStoreManager) : ObservableUseCase<GetReportedOutageObserver.Params, Instant?>() {
    data class Params(val accountNumber: String, val premiseNumber: String?) : SuspendUseCase.Params

    override fun run(params: Params): Flow<Instant?> = flow {
        // Missing data becomes "{}", so it decodes to an empty map and yields null.
        storage.getData(PreferenceKeys.stringKey("reportedOutage")).map { it ?: "{}" }.collect(ReportedOutageFilter(this, params))
    }
}

/*
 * Sends an outage report through the repository. Only when the result is a SuccessState does it
 * read the stored "reportedOutage" map, drop entries not newer than the cutoff, and record the
 * current time under "account:location". It then writes the map back in the same JSON shape that
 * ReportedOutageFilter decodes. The repository's UiState is returned unchanged in both cases.
 */
package app.outage

import app.model.OutageReport
import app.repository.MeterRepositoryImpl
import app.settings.DataStoreManager
import app.settings.PreferenceKeys
import app.time.TimeEntry
import app.time.TimeUtils
import app.time.TimeWindow
import java.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import usecase.FlowingUseCase
import usecase.SuspendUseCase

class SubmitOutageReportUseCase(private val client: MeterRepositoryImpl, private val storage: DataStoreManager) : FlowingUseCase<SubmitOutageReportUseCase.Params, Boolean>() {
    data class Params(val accountNumber: String, val locationId: String, val outageInfo: OutageReport) : SuspendUseCase.Params

    /** The report screen's request: its form, sent as the repository's report. */
    data class SubmitOutageParams(val accountNumber: String, val locationId: String, val report: app.outage.OutageReport)

    /**
     * The screen's report is converted with toModel before it enters the flow.
     */
    fun asFlowResult(params: SubmitOutageParams) = asFlow(Params(params.accountNumber, params.locationId, params.report.toModel()))

    override suspend fun run(params: Params, useCache: Boolean): UiState<Boolean> {
        val uiState = client.reportOutage(params.outageInfo).toUiState()
        when (uiState is FlowingUseCase.UiState.SuccessState) {
            true -> {
                val key = PreferenceKeys.stringKey("reportedOutage")
                // first() reads the current stored value once instead of observing later changes.
                val raw = storage.getData(key).first()
                val functionResult = raw ?: "{}"

                val decoded = Json.decodeFromString(MapSerializer(String.serializer(), TimeEntry.serializer()), functionResult)

                // Drop stored reports that are older than the cutoff
                val pruned = decoded.filter { (_, value) ->
                    val now = TimeEntry(Clock.systemUTC().instant())
                    // The cutoff is recomputed for each entry, so entries are compared against
                    // nearly the same instant.
                    val cutoff = TimeUtils.add(now, TimeWindow.DEFAULT)
                    when (value.time > cutoff.time) {
                        true -> true
                        false -> false
                    }
                }

                val copied = pruned.toMutableMap()
                // This key uses the same "account:id" form that ReportedOutageFilter looks up with
                // accountNumber and premiseNumber.
                val entryKey = params.accountNumber + ":" + params.locationId
                // An earlier report under the same key is overwritten with the new time.
                copied[entryKey] = TimeEntry(Clock.systemUTC().instant())

                // The write runs only after a successful report, so a failed request leaves the
                // stored map untouched.
                storage.setData(
                    key = key,

                    value = Json.encodeToString(MapSerializer(String.serializer(), TimeEntry.serializer()), copied)
                )
            }

            false -> {

            }
        }
        return uiState
    }
}

/*
 * Decodes each stored JSON string as a map from "account:premise" keys to TimeEntry. For every
 * upstream value it emits exactly one result: the matching entry's time if it is newer than the
 * cutoff, or null otherwise.
 */
package app.outage

import app.time.TimeEntry
import app.time.TimeUtils
import app.time.TimeWindow
import java.time.Clock
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal class ReportedOutageFilter<T>(private val collector: FlowCollector<Instant?>, private val params: GetReportedOutageObserver.Params) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast requires upstream values to be strings; any other type throws here.
        val map = value as String
        val decoded = Json.decodeFromString(MapSerializer(String.serializer(), TimeEntry.serializer()), map)
        // Kotlin string concatenation turns a null premiseNumber into the text "null", so the
        // lookup key becomes "account:null".
        val filtered = decoded[params.accountNumber + ":" + params.premiseNumber]
        var time: Instant? = null
        if (filtered != null) {
            val now = TimeEntry(Clock.systemUTC().instant())
            // The cutoff is the current UTC instant adjusted by TimeWindow.DEFAULT through
            // TimeUtils.add.
            val cutoff = TimeUtils.add(now, TimeWindow.DEFAULT)

            // Only a report newer than the cutoff is still reported
            when (filtered.time > cutoff.time) {
                true -> time = filtered.time
                false -> {}
            }
        }
        collector.emit(time)
    }
}

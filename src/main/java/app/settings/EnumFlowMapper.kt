/*
 * Turns each upstream string into the NoticeType whose name matches it exactly, emitting null for
 * a null or unknown string.
 */
package app.settings

import app.config.service.NoticeType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnumFlowMapper(
    private val upstream: Flow<String?>
) : Flow<NoticeType?> {
    override suspend fun collect(collector: FlowCollector<NoticeType?>) =
        upstream.collect { collector.emit(NoticeType.entries.find { t -> t.name == it }) }
}

package streams

import app.data.model.CachedPayload
import kotlinx.coroutines.flow.flow
import storage.EventStreamProducer
import streamtypes.EventStream

object StreamBuilder {
    fun build(producer: EventStreamProducer): EventStream = EventStream(flow { producer.produce().forEach { emit(it) } })
}

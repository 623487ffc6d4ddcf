package streamtypes

import app.data.model.CachedPayload
import kotlinx.coroutines.flow.Flow

/** The stored events of the current recording, as a flow. */
class EventStream(val events: Flow<CachedPayload>)

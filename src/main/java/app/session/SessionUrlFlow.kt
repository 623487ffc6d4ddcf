package app.session

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

internal val sessionUrls = MutableSharedFlow<String>(replay = 1, extraBufferCapacity = 16)

/** The session links the SDK builds (SessionLinkSender), in the order they were sent; the last one is replayed. */
val sessionUrlFlow: SharedFlow<String> get() = sessionUrls

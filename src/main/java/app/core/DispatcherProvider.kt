package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The SDK's coroutine dispatchers: main for views, io (also called background and workContext) for storage and network. */
class DispatcherProvider(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val io: CoroutineDispatcher = Dispatchers.IO,
) {
    val background: CoroutineDispatcher get() = io
    val workContext: CoroutineDispatcher get() = io
}

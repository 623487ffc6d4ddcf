package core

import android.content.Context
import app.session3.Params

/** The SDK component's storage side: the dispatcher its stores are read and written on. */
class Storage(params: Params, val context: Context) {
    val dispatcher = params.dispatchers.io
    val ioDispatcher get() = dispatcher
}

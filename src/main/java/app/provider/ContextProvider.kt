package app.provider

import android.content.Context

/** The SDK's context: the Application it runs in, or null before one is held. */
object ContextProvider {
    val context: Context?
        get() = ApplicationHolder.application
}

package app.logging

import android.util.Log

/** The SDK's debug log. */
open class Logger2(private val tag: String = "Decibel") {
    open fun log(message: String) {
        Log.d(tag, message)
    }
}

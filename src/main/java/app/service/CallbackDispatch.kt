package app.service

import com.google.android.gms.internal.measurement.B_2

/** Hands a result to its callback; posted to the main looper. */
class CallbackDispatch(private val callback: ResponseCallback<*>?, private val result: B_2) : Runnable {
    override fun run() {
        callback?.onResult(result)
    }
}

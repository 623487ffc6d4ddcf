package app.service

/** Hands a result to its callback; posted to the main looper. */
class CallbackDispatch(private val callback: ResponseCallback<*>?, private val result: ApiResponse) : Runnable {
    override fun run() {
        callback?.onResult(result)
    }
}

package app.binding

/**
 * Passes only the new int value to callback and drops the observable.
 */
class IntCallbackAdapter(private val callback: (Int) -> Unit) : Observable.ListenerCallback() {
    override fun onValueChanged(value: Int, observable: Observable) {
        callback(value)
    }
}

package app.binding

/**
 * The same as IntCallbackAdapter, but visible only inside this module.
 */
internal class IntCallbackListenerAdapter(private val callback: (Int) -> Unit) : Observable.ListenerCallback() {
    override fun onValueChanged(value: Int, observable: Observable) = callback(value)
}

/*
 * Forwards each changed field id to callback in the same way, but is visible only inside this
 * module.
 */
package app.binding

import androidx.databinding.Observable

internal class IntCallbackListenerAdapter(private val callback: (Int) -> Unit) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(observable: Observable, value: Int) = callback(value)
}

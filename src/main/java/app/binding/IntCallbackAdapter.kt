/*
 * Forwards each data-binding property change to callback as the changed field id.
 */
package app.binding

import androidx.databinding.Observable

class IntCallbackAdapter(private val callback: (Int) -> Unit) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(observable: Observable, value: Int) {
        callback(value)
    }
}

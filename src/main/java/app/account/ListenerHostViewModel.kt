/*
 * Makes a ViewModel observable to data binding: callbacks register into a lazily created
 * PropertyChangeRegistry, and dispatch notifies them of one field id. Before any callback is
 * added, dispatch does nothing.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

open class ListenerHostViewModel : ViewModel(), Observable {
    @Transient
    var listeners: PropertyChangeRegistry? = null

    @Synchronized
    override fun addOnPropertyChangedCallback(listener: Observable.OnPropertyChangedCallback) {
        if (listeners == null) {
            listeners = PropertyChangeRegistry()
        }
        listeners?.add(listener)
    }

    @Synchronized
    override fun removeOnPropertyChangedCallback(listener: Observable.OnPropertyChangedCallback) {
        listeners?.remove(listener)
    }

    fun dispatch(fieldId: Int) {
        listeners?.notifyChange(this, fieldId)
    }
}

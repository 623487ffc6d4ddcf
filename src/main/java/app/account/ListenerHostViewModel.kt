package app.account

import androidx.lifecycle.ViewModel
import app.observer.Observable
import app.observer.ObserverList

open class ListenerHostViewModel : ViewModel(), Observable {
    /**
     * The list is created lazily on first observer and excluded from serialization.
     */
    @Transient
    var listeners: ObserverList? = null

    /**
     * Synchronized so concurrent add and remove calls cannot create two lists or lose an observer.
     */
    @Synchronized
    override fun addObserver(listener: Observable.ListenerCallback) {
        if (listeners == null) {
            listeners = ObserverList()
        }
        listeners?.add(listener)
    }

    @Synchronized
    override fun removeObserver(listener: Observable.ListenerCallback) {
        listeners?.remove(listener)
    }
}

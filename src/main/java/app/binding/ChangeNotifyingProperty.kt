/*
 * Backs a property of an ObservableViewModel. A write of a value that differs from the stored one
 * runs the optional onChange callback, then notifies the view model for each id in the array.
 */
package app.binding

import app.account.ObservableViewModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ChangeNotifyingProperty<T>(private val observable: ObservableViewModel, private val onChange: ((T) -> Unit)?, value: T, private val id: IntArray) : ObservableProperty<T>(value) {
    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        // A write equal to the stored value by equals() is rejected, so no callback or
        // notification fires.
        return oldValue != newValue
    }

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        try {
            if (onChange != null) {
                onChange.invoke(newValue)
            }
            // An InterruptedException thrown here or by onChange ends the loop, so any ids after
            // it are not notified.
            for (id in this.id) {
                observable.notifyFieldChanged(id)
            }
        } catch (e: InterruptedException) {
            // An interrupted notification is ignored.
        }
    }
}

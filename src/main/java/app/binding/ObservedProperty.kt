/*
 * A property delegate for view-model fields. Assigning a value equal to the current one is
 * rejected and fires nothing. Otherwise onChange gets the new value first, and then each id in id
 * is sent to the target's listeners, so one property can refresh several bound fields. Nothing is
 * notified while listeners is null.
 */
package app.binding

import app.account.ListenerHostViewModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ObservedProperty<T>(
    initialValue: T,
    private val target: ListenerHostViewModel,
    private val id: IntArray,
    private val onChange: ((T) -> Unit)?
) : ObservableProperty<T>(initialValue) {
    constructor(initialValue: T, target: ListenerHostViewModel, id: Int, onChange: ((T) -> Unit)?) : this(initialValue, target, intArrayOf(id), onChange)


    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        return oldValue != newValue
    }

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        onChange?.invoke(newValue)
        id.forEach { fieldId ->
            target.listeners?.notifyChange(target, fieldId)
        }
    }
}

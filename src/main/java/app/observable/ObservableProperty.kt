package app.observable

import kotlin.reflect.KProperty

/**
 * Implements the core logic of a property delegate for a mutable property that calls callback functions on value changes.
 */
abstract class ObservableProperty<V>(initialValue: V) {
    @JvmField
    var parent: V = initialValue

    /**
     * Checks whether the property may take [newValue]. Customize it in subclasses.
     *
     * @param property The property being changed.
     * @param oldPid The current value of the property.
     * @param newValue The value that will be stored if this returns `true`.
     * @return `true` if value should be assigned, `false` if value should not be assigned i.e. change is vetoed.
     */
    open fun beforeChange(property: KProperty<*>, oldPid: V, newValue: V): Boolean = true

    /**
     * Override this method in subclasses to handle value changes.
     *
     * @param property The property that was changed.
     * @param newValue The value that was stored.
     */
    open fun afterChange(property: KProperty<*>, newValue: V) {}

    public operator fun getValue(property: KProperty<*>, thisRef: Any?): V {
        return parent
    }

    /**
     * Stores [newValue] if [beforeChange] allows it, then calls [afterChange].
     */
    fun setValue(property: KProperty<*>, newValue: V) {
        // beforeChange sees the old value still stored. A veto skips both the assignment and
        // afterChange.
        if (beforeChange(property, parent, newValue)) {
            parent = newValue
            // This runs after the assignment, so a read inside afterChange already returns
            // newValue.
            afterChange(property, newValue)
        }
    }

    public final override fun toString(): String = "ObservableProperty(value=$parent)"
}

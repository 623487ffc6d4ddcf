package binding

import app.account.ObservableViewModel
import app.billing3.Account2
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A data-bound property: a set stores the value, notifies [fieldId] on [model], then runs [onChange] with it when it changed. */
fun <T> bindable(model: ObservableViewModel, onChange: ((T) -> Unit)?, initial: T, fieldId: Int): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        private var value = initial
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val changed = this.value != value
            this.value = value
            model.notifyFieldChanged(fieldId)
            if (changed) onChange?.invoke(value)
        }
    }

/** Usage views need an interval-metered (AMI) or usage-modeled account. */
fun hasUsageAccess(account: Account2?): Boolean = account?.utility?.let { it.amiAccount || it.modeledForOpower } ?: false

package app.render

import app.account.ObservableViewModel
import app.binding.ChangeNotifyingProperty

/** A property of an observable model that notifies fieldId after each real change; onChange runs first. */
fun <T> ObservableViewModel.notifyChange(initial: T, fieldId: Int, onChange: ((T) -> Unit)? = null): ChangeNotifyingProperty<T> =
    MiscUtils.observableProperty(this, onChange, initial, intArrayOf(fieldId))

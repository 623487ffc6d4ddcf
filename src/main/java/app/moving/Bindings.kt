package app.moving

import app.account.ObservableViewModel
import app.binding.ChangeNotifyingProperty
import app.observable.field

/** The move screens' name for a bindable property (see app.observable.field). */
fun <T> ObservableViewModel.binding(onChange: ((T) -> Unit)?, initial: T, vararg ids: Int): ChangeNotifyingProperty<T> =
    field(onChange, initial, *ids)

package app.observable

import app.account.ObservableViewModel
import app.binding.ChangeNotifyingProperty

/** A bindable property of this model: sets notify the binding ids, then run onChange with the new value. */
fun <T> ObservableViewModel.field(onChange: ((T) -> Unit)?, initial: T, vararg ids: Int): ChangeNotifyingProperty<T> =
    ChangeNotifyingProperty(this, onChange, initial, ids.copyOf())

/** The form the move screens call: ObservableProxyCreator.createProperty(model, onChange, initial, ids). */
object ObservableProxyCreator {
    @JvmStatic
    fun <T> createProperty(model: ObservableViewModel, onChange: ((T) -> Unit)?, initial: T, ids: IntArray): ChangeNotifyingProperty<T> =
        model.field(onChange, initial, *ids)
}

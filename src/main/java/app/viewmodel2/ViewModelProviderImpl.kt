package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Companion.VIEW_MODEL_KEY
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

/**
 * Interrogates the Store for an existing view model instance.
 * Creates any missing instances
 * Add/replaces the instance in store if it has been recreated &
 * returns the view model
 */
public class ViewModelProviderImpl(
    public val store: ViewModelStore,
    public val factory: Factory,
    public val extras: CreationExtras
) {
    public fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        // try to load viewmodel from store
        var viewModel: T? = store[key]?.let {
            // A stored instance of another class under the same key is not returned; it is
            // replaced by a new one below.
            if (modelClass.isInstance(it)) {
                (factory as? OnRequeryFactory)?.let { factory -> factory.onRequery(it) }
                return it as T
            }
            it
        } as T?

        // new view model needs creating
        val newExtras = MutableCreationExtras(extras)
        // Factories read the store key from the extras, so it must be set before create is called.
        newExtras[VIEW_MODEL_KEY] = key
        // Tries the newest create overload first, falling back one step each time a factory lacks
        // it.
        try {
            viewModel =
                factory.create(modelClass, newExtras)
        } catch (e: AbstractMethodError) {
            // older factories may not implement the newer create overloads
            try {
                viewModel = factory.create(modelClass.java, newExtras)
            } catch (e: AbstractMethodError) {
                viewModel = factory.create<T>(modelClass.java)
            }
        }
        // Overwrites any existing entry for this key, including one of a different class.
        store.put(key, viewModel!!)

        return viewModel
    }
}

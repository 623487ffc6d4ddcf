/*
 * Builds a ViewModel only for a class that matches some initializer's clazz, and takes the
 * instance from a call given the creation extras.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

public class InitializerViewModelFactory(
    public vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var initializerMeta = initializers.find { it.clazz == modelClass.kotlin }
        var viewModel: ViewModel? = null
        if (initializerMeta != null) {
            // every initializer shares this one creation lambda
            viewModel = androidx.navigation.fragment.b_2.b.p(extras) as ViewModel?
        }
        // A null result is reported like an unlisted class, with an IllegalArgumentException
        // naming the requested class.
        if (viewModel != null) {
            return viewModel as T
        } else {
            throw IllegalArgumentException(
                "No initializer set for given class ${modelClass.kotlin.qualifiedName}"
            )
        }
    }
}

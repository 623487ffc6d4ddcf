/*
 * Holds only the ViewModel class that the factory compares requested classes against.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

public class ViewModelInitializer<T : ViewModel>(public val clazz: KClass<T>)
